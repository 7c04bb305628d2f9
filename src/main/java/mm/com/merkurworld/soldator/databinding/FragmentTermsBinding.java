/*
 * Binds the terms screen layout: inflate builds the tree from R.layout.fragment_terms. bind then
 * finds the guideline, the accept and cancel buttons and the CustomWebView, and throws a
 * NullPointerException naming the first one missing. The guideline_half id is also used by the
 * privacy-policy binding, but each lookup searches only under its own root.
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

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final Button tvTermsAccept;

  @NonNull
  public final Button tvTermsCancel;

  @NonNull
  public final CustomWebView wvTerms;

  /**
   * Reached only from bind, so every field is set to a view that was found.
   */
  private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineHalf,
      @NonNull Button tvTermsAccept, @NonNull Button tvTermsCancel, @NonNull CustomWebView wvTerms) {
    this.rootView = rootView;
    this.guidelineHalf = guidelineHalf;
    this.tvTermsAccept = tvTermsAccept;
    this.tvTermsCancel = tvTermsCancel;
    this.wvTerms = wvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the root; a manual addView follows, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id tracks the view being searched and, on break, names the missing one; a layout lacking
    // wvTerms passes the first three checks and reports wvTerms.
    missingId: {
      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.tvTermsAccept;
      Button tvTermsAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAccept == null) {
        break missingId;
      }

      id = R.id.tvTermsCancel;
      Button tvTermsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCancel == null) {
        break missingId;
      }

      id = R.id.wvTerms;
      CustomWebView wvTerms = ViewBindings.findChildViewById(rootView, id);
      if (wvTerms == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTermsBinding((ConstraintLayout) rootView, guidelineHalf, tvTermsAccept,
          tvTermsCancel, wvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
