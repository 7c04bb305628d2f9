/*
 * Binds the payment options layout to typed references for its nine required child views. Both
 * inflate overloads inflate R.layout.fragment_payment_options and pass the root to bind, and bind
 * alone serves a root that already exists. It resolves the views in a fixed sequence, throws a
 * NullPointerException that names the first missing id, and otherwise builds the binding through
 * the private constructor. Besides ordinary widgets, the fields include the ConstraintLayout
 * helpers Guideline and Group, which bind looks up by id like any other view.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.DropdownMenu;

public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView accountLayout;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final MaterialButton claimContinue;

  @NonNull
  public final TextInputEditText etAccountHolder;

  /**
   * A Guideline is a positioning reference for constraints; it is not drawn, but bind still
   * requires it under its id.
   */
  @NonNull
  public final Guideline ibanGuidleine;

  /**
   * A ConstraintLayout Group, which applies visibility changes to every view it references, so
   * toggling it shows or hides those views together.
   */
  @NonNull
  public final Group ibanItems;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final MaterialCardView ibanName;

  /**
   * The project's own DropdownMenu view, found by id just like the framework widgets.
   */
  @NonNull
  public final DropdownMenu paymentOptions;

  /**
   * Private, so only bind can create a binding, and it does so after every reference has passed
   * its null check.
   */
  private FragmentPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView accountLayout, @NonNull TextInputEditText accountNumber,
      @NonNull MaterialButton claimContinue, @NonNull TextInputEditText etAccountHolder,
      @NonNull Guideline ibanGuidleine, @NonNull Group ibanItems, @NonNull TextView ibanLabel,
      @NonNull MaterialCardView ibanName, @NonNull DropdownMenu paymentOptions) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNumber = accountNumber;
    this.claimContinue = claimContinue;
    this.etAccountHolder = etAccountHolder;
    this.ibanGuidleine = ibanGuidleine;
    this.ibanItems = ibanItems;
    this.ibanLabel = ibanLabel;
    this.ibanName = ibanName;
    this.paymentOptions = paymentOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    // parent must not be null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id of that view is reported below.
    int id;
    missingId: {
      // The first failing lookup decides the message. With account_layout and payment_options both
      // missing, the exception names account_layout only.
      id = R.id.account_layout;
      MaterialCardView accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.claim_continue;
      MaterialButton claimContinue = ViewBindings.findChildViewById(rootView, id);
      if (claimContinue == null) {
        break missingId;
      }

      id = R.id.et_account_holder;
      TextInputEditText etAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolder == null) {
        break missingId;
      }

      id = R.id.iban_guidleine;
      Guideline ibanGuidleine = ViewBindings.findChildViewById(rootView, id);
      if (ibanGuidleine == null) {
        break missingId;
      }

      id = R.id.ibanItems;
      Group ibanItems = ViewBindings.findChildViewById(rootView, id);
      if (ibanItems == null) {
        break missingId;
      }

      id = R.id.iban_label;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.iban_name;
      MaterialCardView ibanName = ViewBindings.findChildViewById(rootView, id);
      if (ibanName == null) {
        break missingId;
      }

      id = R.id.payment_options;
      DropdownMenu paymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptions == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views.
      return new FragmentPaymentOptionsBinding((ConstraintLayout) rootView, accountLayout,
          accountNumber, claimContinue, etAccountHolder, ibanGuidleine, ibanItems, ibanLabel,
          ibanName, paymentOptions);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
