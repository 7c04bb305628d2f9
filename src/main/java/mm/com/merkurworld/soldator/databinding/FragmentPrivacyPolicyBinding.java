/*
 * Wraps the privacy-policy screen's layout. inflate builds the view tree, and bind finds the
 * guideline, both buttons and the CustomWebView under its root. Either inflate overload ends in
 * bind, so a caller that already holds an inflated view can call bind directly. getRoot returns
 * the ConstraintLayout to hand back as the screen's view.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final Button tvPrivacyAccept;

  @NonNull
  public final Button tvPrivacyBack;

  @NonNull
  public final CustomWebView wvPrivacyPolicy;

  /**
   * Private, so instances only come from bind, which has already null-checked every view.
   */
  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHalf, @NonNull Button tvPrivacyAccept,
      @NonNull Button tvPrivacyBack, @NonNull CustomWebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.guidelineHalf = guidelineHalf;
    this.tvPrivacyAccept = tvPrivacyAccept;
    this.tvPrivacyBack = tvPrivacyBack;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and attaching happens below, so bind always gets the inflated root
    // rather than the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its search, so on a break id names the first view that was absent;
    // the checks run guideline first, web view last.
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

      id = R.id.wvPrivacyPolicy;
      CustomWebView wvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, guidelineHalf,
          tvPrivacyAccept, tvPrivacyBack, wvPrivacyPolicy);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
