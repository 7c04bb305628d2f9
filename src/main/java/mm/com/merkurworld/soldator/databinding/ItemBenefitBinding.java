/*
 * Binds the item_benefit layout: a ConstraintLayout root with a divider, an icon and two text
 * views. The inflate overloads build the hierarchy and hand its root to bind. bind looks up all
 * four children in a fixed order. It then either returns a holder referencing them or throws an
 * error naming the first one it could not find. No state is kept beyond those final references.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View dividerBenefit;

  @NonNull
  public final ImageView iconBenefit;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitLink;

  private ItemBenefitBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBenefit,
      @NonNull ImageView iconBenefit, @NonNull TextView tvBenefit,
      @NonNull TextView tvBenefitLink) {
    this.rootView = rootView;
    this.dividerBenefit = dividerBenefit;
    this.iconBenefit = iconBenefit;
    this.tvBenefit = tvBenefit;
    this.tvBenefitLink = tvBenefitLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, and only when asked. An attachToParent of true with a
    // null parent would fail in addView.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run divider, icon, benefit text, then link text. If both tvBenefit and
      // tvBenefitLink are missing, the error names tvBenefit, because it is checked first.
      id = R.id.dividerBenefit;
      View dividerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (dividerBenefit == null) {
        break missingId;
      }

      id = R.id.icon_benefit;
      ImageView iconBenefit = ViewBindings.findChildViewById(rootView, id);
      if (iconBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefitLink;
      TextView tvBenefitLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ItemBenefitBinding((ConstraintLayout) rootView, dividerBenefit, iconBenefit,
          tvBenefit, tvBenefitLink);
    }
    // getResourceName returns the full name in package:type/entry form. The message therefore
    // points at the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
