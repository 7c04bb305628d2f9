/*
 * Wraps the fragment_indication_final layout in six typed fields: two MaterialCardViews, two
 * TextInputEditText fields, a TextView and a MaterialButton. The inflate overloads produce the
 * view tree and call bind. bind finds each child by id under the root and either returns a fully
 * populated holder or throws for the first absent view.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import mm.com.merkurworld.soldator.R;

public final class FragmentIndicationFinalBinding implements ViewBinding {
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

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final MaterialCardView ibanName;

  private FragmentIndicationFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView accountLayout, @NonNull TextInputEditText accountNumber,
      @NonNull MaterialButton claimContinue, @NonNull TextInputEditText etAccountHolder,
      @NonNull TextView ibanLabel, @NonNull MaterialCardView ibanName) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountNumber = accountNumber;
    this.claimContinue = claimContinue;
    this.etAccountHolder = etAccountHolder;
    this.ibanLabel = ibanLabel;
    this.ibanName = ibanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentIndicationFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicationFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the layout's own root and not the
    // parent; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_indication_final, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicationFinalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase; the error message reports the
      // resource name, such as account_layout, not the field name.
      id = R.id.account_layout;
      MaterialCardView accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_number;
      // Typed as TextInputEditText, so a view with this id of another class raises
      // ClassCastException instead of the missing-view error.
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

      // All six children exist at this point; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentIndicationFinalBinding((ConstraintLayout) rootView, accountLayout,
          accountNumber, claimContinue, etAccountHolder, ibanLabel, ibanName);
    }
    // If iban_name were absent, the five earlier lookups pass, id is left at R.id.iban_name and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
