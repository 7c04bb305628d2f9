/*
 * Binds the account-registration layout: inflate builds the ConstraintLayout tree, and bind
 * resolves twelve child views. They are one MaterialButton, one CheckboxWithTextView, four
 * guidelines, five TextInputViews and a heading TextView, and the constructor stores them as
 * public final fields. If any one view is missing, no object is built, so a partly filled binding
 * never exists.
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
import mm.com.merkurworld.soldator.ui.custom.CheckboxWithTextView;
import mm.com.merkurworld.soldator.ui.custom.TextInputView;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final CheckboxWithTextView checkboxEcomunication;

  /**
   * The four Guideline fields are bound like the other views, and a layout lacking any of them
   * makes bind fail as well.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Five required TextInputView fields follow; bind checks them in name order, confirm-password
   * first and tax number last.
   */
  @NonNull
  public final TextInputView inputConfirmPassword;

  @NonNull
  public final TextInputView inputContractNumber;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextInputView inputPassword;

  @NonNull
  public final TextInputView inputTaxNumber;

  @NonNull
  public final TextView tvHeading;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateAccount,
      @NonNull CheckboxWithTextView checkboxEcomunication, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextInputView inputConfirmPassword,
      @NonNull TextInputView inputContractNumber, @NonNull TextInputView inputEmail,
      @NonNull TextInputView inputPassword, @NonNull TextInputView inputTaxNumber,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.checkboxEcomunication = checkboxEcomunication;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputContractNumber = inputContractNumber;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputTaxNumber = inputTaxNumber;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so bind gets the inflated root itself; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each search, so breaking out leaves it at the first view not found;
    // for example, if inputEmail and tvHeading are both absent, the search stops at inputEmail and
    // tvHeading is never looked up.
    missingId: {
      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.checkboxEcomunication;
      CheckboxWithTextView checkboxEcomunication = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEcomunication == null) {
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
      TextInputView inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputContractNumber;
      TextInputView inputContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputContractNumber == null) {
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

      id = R.id.inputTaxNumber;
      TextInputView inputTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputTaxNumber == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the argument
      // order must match the constructor's parameter list.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnCreateAccount,
          checkboxEcomunication, guidelineEnd, guidelineMiddle, guidelineStart, guidelineTop,
          inputConfirmPassword, inputContractNumber, inputEmail, inputPassword, inputTaxNumber,
          tvHeading);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
