/*
 * Binds the change-password layout into one object whose final fields give typed access to three
 * TextInputView inputs, a button, an explanation text, an inner ConstraintLayout and four
 * guidelines. inflate creates the view tree from the layout resource and forwards it to bind. bind
 * looks up each child by id and calls the private constructor only when all ten are present. A
 * missing child stops the process with a NullPointerException carrying its resource name, so no
 * partially bound instance is ever returned.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The top-level view, distinct from bottomClip; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by id among the root's descendants rather
   * than taken from the root.
   */
  @NonNull
  public final ConstraintLayout bottomClip;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputView inputConfirmPassword;

  @NonNull
  public final TextInputView inputOldPassword;

  @NonNull
  public final TextInputView inputPassword;

  @NonNull
  public final TextView textExplanation;

  /**
   * Only bind calls this, after checking each argument; nothing is validated here.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomClip, @NonNull MaterialButton btnChangePassword,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputView inputConfirmPassword, @NonNull TextInputView inputOldPassword,
      @NonNull TextInputView inputPassword, @NonNull TextView textExplanation) {
    this.rootView = rootView;
    this.bottomClip = bottomClip;
    this.btnChangePassword = btnChangePassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputOldPassword = inputOldPassword;
    this.inputPassword = inputPassword;
    this.textExplanation = textExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the resource stay unapplied until
   * it is added to a container.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout root is returned rather than parent. The manual
    // addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup exits this block with id naming the view that was absent. Checks follow
    // field order, so if both inputOldPassword and inputPassword were missing, only
    // inputOldPassword is reported and later ids are never looked up.
    missingId: {
      id = R.id.bottomClip;
      ConstraintLayout bottomClip = ViewBindings.findChildViewById(rootView, id);
      if (bottomClip == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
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

      id = R.id.inputConfirmPassword;
      // The lookup result is cast to TextInputView on assignment; a view of another class under
      // this id throws ClassCastException here rather than being reported as missing.
      TextInputView inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputOldPassword;
      TextInputView inputOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputOldPassword == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputView inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.textExplanation;
      TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textExplanation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a missing
      // child is reported before any mismatch in the root's type.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, bottomClip,
          btnChangePassword, guidelineEnd, guidelineMiddle, guidelineStart, guidelineTop,
          inputConfirmPassword, inputOldPassword, inputPassword, textExplanation);
    }
    // Reached only by a break; getResourceName converts the id left in id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
