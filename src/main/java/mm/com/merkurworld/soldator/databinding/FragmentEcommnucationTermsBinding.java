/*
 * Binds the root of the fragment_ecommnucation_terms layout to four of its views: a Guideline, two
 * Buttons and a CustomWebView. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks the views in a fixed order and either constructs the binding or throws an exception
 * naming the first id missing from the hierarchy.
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

public final class FragmentEcommnucationTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline_half is also required by FragmentEcommunicationsProfileBinding; each binding
   * searches only under its own root, so the shared id does not clash.
   */
  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final Button tvPrivacyAcceptRegister;

  @NonNull
  public final Button tvPrivacyBackRegister;

  /**
   * Declared with the app's own CustomWebView type, so bind requires the view with this id to be a
   * CustomWebView, and a mismatch fails at the lookup's assignment.
   */
  @NonNull
  public final CustomWebView wVEcomunicationTextRegister;

  /**
   * Only stores the references; bind has already rejected null for each one.
   */
  private FragmentEcommnucationTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHalf, @NonNull Button tvPrivacyAcceptRegister,
      @NonNull Button tvPrivacyBackRegister,
      @NonNull CustomWebView wVEcomunicationTextRegister) {
    this.rootView = rootView;
    this.guidelineHalf = guidelineHalf;
    this.tvPrivacyAcceptRegister = tvPrivacyAcceptRegister;
    this.tvPrivacyBackRegister = tvPrivacyBackRegister;
    this.wVEcomunicationTextRegister = wVEcomunicationTextRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommnucationTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called.
   */
  @NonNull
  public static FragmentEcommnucationTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root rather than parent; that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_ecommnucation_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommnucationTermsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept in 'id' for the error message.
    int id;
    // Four lookups in order guideline_half, tv_privacy_accept_register, tv_privacy_back_register,
    // wVEcomunicationTextRegister; id holds the last one tried, so a break leaves it naming the
    // missing view.
    missingId: {
      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.tv_privacy_accept_register;
      Button tvPrivacyAcceptRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAcceptRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_back_register;
      Button tvPrivacyBackRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBackRegister == null) {
        break missingId;
      }

      id = R.id.wVEcomunicationTextRegister;
      CustomWebView wVEcomunicationTextRegister = ViewBindings.findChildViewById(rootView, id);
      if (wVEcomunicationTextRegister == null) {
        break missingId;
      }

      // Built only after all four views are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentEcommnucationTermsBinding((ConstraintLayout) rootView, guidelineHalf,
          tvPrivacyAcceptRegister, tvPrivacyBackRegister, wVEcomunicationTextRegister);
    }
    // Reports the missing view by its resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
