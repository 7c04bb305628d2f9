/*
 * Holds typed references to the views of the contract_generalinfo_item layout: a card with a
 * content area, a separator, twelve label TextViews and fourteen tv TextViews. inflate builds the
 * layout from the resource and passes its root to bind. bind resolves every child by id in a fixed
 * order and either returns a binding with all fields set or throws naming the first id it could
 * not find. The root is cast to ConstraintLayout, and cvRoot and getRoot() both refer to that
 * root, so callers can reach it by either name.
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

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractGeneralinfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as the private rootView. bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  /**
   * The label fields from here on are each resolved by its own id in bind. A layout change that
   * removes or renames one of these ids makes bind throw.
   */
  @NonNull
  public final TextView labelAnnualPremium;

  @NonNull
  public final TextView labelContractBalance;

  @NonNull
  public final TextView labelContractNumber;

  @NonNull
  public final TextView labelContractStart;

  @NonNull
  public final TextView labelContractType;

  @NonNull
  public final TextView labelDebt;

  @NonNull
  public final TextView labelDeliveryAddress;

  @NonNull
  public final TextView labelExpirationDate;

  @NonNull
  public final TextView labelPaymentFrequency;

  @NonNull
  public final TextView labelPremiumPaid;

  @NonNull
  public final TextView labelProductType;

  @NonNull
  public final TextView labelTotalPreminum;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing
   * in bind.
   */
  @NonNull
  public final View separatorV;

  /**
   * The tv fields from here on are looked up after all labels and the separator, in this declared
   * order. That order decides which id a failure message reports.
   */
  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvContractAnual;

  @NonNull
  public final TextView tvContractBalance;

  @NonNull
  public final TextView tvContractBalanceState;

  @NonNull
  public final TextView tvContractDebt;

  @NonNull
  public final TextView tvContractEnd;

  @NonNull
  public final TextView tvContractFrequency;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvContractPaid;

  @NonNull
  public final TextView tvContractPremium;

  @NonNull
  public final TextView tvContractStart;

  @NonNull
  public final TextView tvContractSubtitle;

  @NonNull
  public final TextView tvContractType;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * fields can therefore be read without null checks.
   */
  private ContractGeneralinfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cvRoot, @NonNull TextView labelAnnualPremium,
      @NonNull TextView labelContractBalance, @NonNull TextView labelContractNumber,
      @NonNull TextView labelContractStart, @NonNull TextView labelContractType,
      @NonNull TextView labelDebt, @NonNull TextView labelDeliveryAddress,
      @NonNull TextView labelExpirationDate, @NonNull TextView labelPaymentFrequency,
      @NonNull TextView labelPremiumPaid, @NonNull TextView labelProductType,
      @NonNull TextView labelTotalPreminum, @NonNull View separatorV,
      @NonNull TextView tvContractAddress, @NonNull TextView tvContractAnual,
      @NonNull TextView tvContractBalance, @NonNull TextView tvContractBalanceState,
      @NonNull TextView tvContractDebt, @NonNull TextView tvContractEnd,
      @NonNull TextView tvContractFrequency, @NonNull TextView tvContractNumber,
      @NonNull TextView tvContractPaid, @NonNull TextView tvContractPremium,
      @NonNull TextView tvContractStart, @NonNull TextView tvContractSubtitle,
      @NonNull TextView tvContractType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.labelAnnualPremium = labelAnnualPremium;
    this.labelContractBalance = labelContractBalance;
    this.labelContractNumber = labelContractNumber;
    this.labelContractStart = labelContractStart;
    this.labelContractType = labelContractType;
    this.labelDebt = labelDebt;
    this.labelDeliveryAddress = labelDeliveryAddress;
    this.labelExpirationDate = labelExpirationDate;
    this.labelPaymentFrequency = labelPaymentFrequency;
    this.labelPremiumPaid = labelPremiumPaid;
    this.labelProductType = labelProductType;
    this.labelTotalPreminum = labelTotalPreminum;
    this.separatorV = separatorV;
    this.tvContractAddress = tvContractAddress;
    this.tvContractAnual = tvContractAnual;
    this.tvContractBalance = tvContractBalance;
    this.tvContractBalanceState = tvContractBalanceState;
    this.tvContractDebt = tvContractDebt;
    this.tvContractEnd = tvContractEnd;
    this.tvContractFrequency = tvContractFrequency;
    this.tvContractNumber = tvContractNumber;
    this.tvContractPaid = tvContractPaid;
    this.tvContractPremium = tvContractPremium;
    this.tvContractStart = tvContractStart;
    this.tvContractSubtitle = tvContractSubtitle;
    this.tvContractType = tvContractType;
  }

  /**
   * Returns the ConstraintLayout that bind received, unchanged. Callers attaching the item to a
   * container use this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static ContractGeneralinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractGeneralinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. The optional addView
    // below is the sole place the view joins parent, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.contract_generalinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractGeneralinfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure message can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still holding the failing resource. For example, if both labelDebt and tvContractEnd were
    // absent, the loop would stop at labelDebt and only that id would be named.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. findChildViewById searches only below
      // rootView and would not return the root itself.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      // Each step assigns id first and then searches. If the search returns null, id is left
      // pointing at that view for the message below.
      id = R.id.labelAnnualPremium;
      TextView labelAnnualPremium = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnualPremium == null) {
        break missingId;
      }

      id = R.id.labelContractBalance;
      TextView labelContractBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelContractBalance == null) {
        break missingId;
      }

      id = R.id.labelContractNumber;
      TextView labelContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelContractNumber == null) {
        break missingId;
      }

      id = R.id.labelContractStart;
      TextView labelContractStart = ViewBindings.findChildViewById(rootView, id);
      if (labelContractStart == null) {
        break missingId;
      }

      id = R.id.labelContractType;
      TextView labelContractType = ViewBindings.findChildViewById(rootView, id);
      if (labelContractType == null) {
        break missingId;
      }

      id = R.id.labelDebt;
      TextView labelDebt = ViewBindings.findChildViewById(rootView, id);
      if (labelDebt == null) {
        break missingId;
      }

      id = R.id.labelDeliveryAddress;
      TextView labelDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.labelExpirationDate;
      TextView labelExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (labelExpirationDate == null) {
        break missingId;
      }

      id = R.id.labelPaymentFrequency;
      TextView labelPaymentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentFrequency == null) {
        break missingId;
      }

      id = R.id.labelPremiumPaid;
      TextView labelPremiumPaid = ViewBindings.findChildViewById(rootView, id);
      if (labelPremiumPaid == null) {
        break missingId;
      }

      id = R.id.labelProductType;
      TextView labelProductType = ViewBindings.findChildViewById(rootView, id);
      if (labelProductType == null) {
        break missingId;
      }

      id = R.id.labelTotalPreminum;
      TextView labelTotalPreminum = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPreminum == null) {
        break missingId;
      }

      // Checked as a View. The generic findChildViewById infers the target type from the variable,
      // so this accepts any view class.
      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, id);
      if (separatorV == null) {
        break missingId;
      }

      // From here the tv lookups follow the same pattern. A null from any of them ends the block
      // before the constructor runs.
      id = R.id.tvContractAddress;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tvContractAnual;
      TextView tvContractAnual = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAnual == null) {
        break missingId;
      }

      id = R.id.tvContractBalance;
      TextView tvContractBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvContractBalance == null) {
        break missingId;
      }

      id = R.id.tvContractBalanceState;
      TextView tvContractBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (tvContractBalanceState == null) {
        break missingId;
      }

      id = R.id.tvContractDebt;
      TextView tvContractDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDebt == null) {
        break missingId;
      }

      id = R.id.tvContractEnd;
      TextView tvContractEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvContractEnd == null) {
        break missingId;
      }

      id = R.id.tvContractFrequency;
      TextView tvContractFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvContractFrequency == null) {
        break missingId;
      }

      id = R.id.tvContractNumber;
      TextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tvContractPaid;
      TextView tvContractPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPaid == null) {
        break missingId;
      }

      id = R.id.tvContractPremium;
      TextView tvContractPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPremium == null) {
        break missingId;
      }

      id = R.id.tvContractStart;
      TextView tvContractStart = ViewBindings.findChildViewById(rootView, id);
      if (tvContractStart == null) {
        break missingId;
      }

      id = R.id.tvContractSubtitle;
      TextView tvContractSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSubtitle == null) {
        break missingId;
      }

      id = R.id.tvContractType;
      TextView tvContractType = ViewBindings.findChildViewById(rootView, id);
      if (tvContractType == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The second cast repeats the earlier
      // one on the same object.
      return new ContractGeneralinfoItemBinding((ConstraintLayout) rootView, cardView, contentLayout,
          cvRoot, labelAnnualPremium, labelContractBalance, labelContractNumber, labelContractStart,
          labelContractType, labelDebt, labelDeliveryAddress, labelExpirationDate,
          labelPaymentFrequency, labelPremiumPaid, labelProductType, labelTotalPreminum, separatorV,
          tvContractAddress, tvContractAnual, tvContractBalance, tvContractBalanceState,
          tvContractDebt, tvContractEnd, tvContractFrequency, tvContractNumber, tvContractPaid,
          tvContractPremium, tvContractStart, tvContractSubtitle, tvContractType);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
