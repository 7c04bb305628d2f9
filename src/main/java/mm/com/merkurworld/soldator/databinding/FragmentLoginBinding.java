/*
 * Gives the login screen typed, ready-checked references to the views of its layout, so callers
 * need no lookups of their own. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind finds
 * each required child by ID in a fixed order and calls the private constructor only after all of
 * them are found, so every field of a returned instance is non-null. If any view is absent, no
 * instance is built and a NullPointerException naming that view's resource is thrown.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.TextInputView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomClip;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextInputView inputPassword;

  @NonNull
  public final LinearLayout llInputFields;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomClip, @NonNull MaterialButton btnLogin,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextInputView inputEmail,
      @NonNull TextInputView inputPassword, @NonNull LinearLayout llInputFields,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvHeading, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.bottomClip = bottomClip;
    this.btnLogin = btnLogin;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.llInputFields = llInputFields;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHeading = tvHeading;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * parameters are not fitted to any container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build fitting layout parameters here; attaching is always refused at
    // this call and done by hand below when asked for.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Passing true with a null parent reaches this call and throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the block is left, it still
      // holds the ID that was missing.
      id = R.id.bottomClip;
      ConstraintLayout bottomClip = ViewBindings.findChildViewById(rootView, id);
      if (bottomClip == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputView inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.llInputFields;
      LinearLayout llInputFields = ViewBindings.findChildViewById(rootView, id);
      if (llInputFields == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomClip, btnLogin,
          guidelineEnd, guidelineStart, guidelineTop, inputEmail, inputPassword, llInputFields,
          tvForgotPassword, tvHeading, tvLogin);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names a view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
