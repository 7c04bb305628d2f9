/*
 * Binds the root of the fragment_ecommunications_profile layout to four of its views: a Guideline,
 * two Buttons and a CustomWebView. bind resolves them from the root in a fixed order, and the
 * inflate overloads inflate the layout and then call bind. If any view is missing, bind throws
 * with the resource name of the first missing id, so no binding is ever built with a null field.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.terms_policy.CustomWebView;

public final class FragmentEcommunicationsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind like every other field here, although this class itself never reads it.
   */
  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final Button tvPrivacyAccept;

  @NonNull
  public final Button tvPrivacyBack;

  /**
   * Typed as the app's CustomWebView, so the view found under wVEcomunicationText must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomWebView wVEcomunicationText;

  private FragmentEcommunicationsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHalf, @NonNull Button tvPrivacyAccept,
      @NonNull Button tvPrivacyBack, @NonNull CustomWebView wVEcomunicationText) {
    this.rootView = rootView;
    this.guidelineHalf = guidelineHalf;
    this.tvPrivacyAccept = tvPrivacyAccept;
    this.tvPrivacyBack = tvPrivacyBack;
    this.wVEcomunicationText = wVEcomunicationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommunicationsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommunicationsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root, which bind needs; an
    // attaching call would return parent instead.
    View root = inflater.inflate(R.layout.fragment_ecommunications_profile, parent, false);
    // When requested, attaching happens manually before binding; a null parent with attachToParent
    // true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommunicationsProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept in 'id' for the error message.
    int id;
    // Lookups run in order guideline_half, tv_privacy_accept, tv_privacy_back,
    // wVEcomunicationText. If the first two are found but tv_privacy_back is not, id stays
    // R.id.tv_privacy_back and the web view is never looked up.
    missingId: {
      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.tv_privacy_accept;
      Button tvPrivacyAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAccept == null) {
        break missingId;
      }

      id = R.id.tv_privacy_back;
      Button tvPrivacyBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBack == null) {
        break missingId;
      }

      id = R.id.wVEcomunicationText;
      CustomWebView wVEcomunicationText = ViewBindings.findChildViewById(rootView, id);
      if (wVEcomunicationText == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null; the cast fails with ClassCastException
      // for any other root type.
      return new FragmentEcommunicationsProfileBinding((ConstraintLayout) rootView, guidelineHalf,
          tvPrivacyAccept, tvPrivacyBack, wVEcomunicationText);
    }
    // Turns the int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
