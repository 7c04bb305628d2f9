/*
 * Holds typed references to the views of the contract_portfolio_item layout: a card, a content
 * area, four labels, three tv fields, a separator and an EpoxyRecyclerView named phoneList.
 * inflate builds the layout and passes its root to bind. bind looks each child up by id in a fixed
 * order and throws naming the first missing one, so a returned binding always has every field set.
 * The root is cast to ConstraintLayout, and cvRoot and getRoot() refer to that same view.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractPortfolioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final TextView labelPortfolioAddress;

  @NonNull
  public final TextView labelPortfolioEmail;

  @NonNull
  public final TextView labelPortfolioName;

  @NonNull
  public final TextView labelPortfolioPhone;

  /**
   * Only located and typed here; the binding adds no adapter or items to it.
   */
  @NonNull
  public final EpoxyRecyclerView phoneList;

  @NonNull
  public final View separatorV;

  @NonNull
  public final TextView tvPortfolioAddress;

  @NonNull
  public final TextView tvPortfolioEmail;

  @NonNull
  public final TextView tvPortfolioName;

  /**
   * Reachable only from bind, once every view below has been found non-null.
   */
  private ContractPortfolioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cvRoot, @NonNull TextView labelPortfolioAddress,
      @NonNull TextView labelPortfolioEmail, @NonNull TextView labelPortfolioName,
      @NonNull TextView labelPortfolioPhone, @NonNull EpoxyRecyclerView phoneList,
      @NonNull View separatorV, @NonNull TextView tvPortfolioAddress,
      @NonNull TextView tvPortfolioEmail, @NonNull TextView tvPortfolioName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.labelPortfolioAddress = labelPortfolioAddress;
    this.labelPortfolioEmail = labelPortfolioEmail;
    this.labelPortfolioName = labelPortfolioName;
    this.labelPortfolioPhone = labelPortfolioPhone;
    this.phoneList = phoneList;
    this.separatorV = separatorV;
    this.tvPortfolioAddress = tvPortfolioAddress;
    this.tvPortfolioEmail = tvPortfolioEmail;
    this.tvPortfolioName = tvPortfolioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractPortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params. addView below attaches the
    // view when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.contract_portfolio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractPortfolioItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure message can name it.
    int id;
    // A null from any lookup breaks out with id still set to that view. For example, a layout
    // without phoneList would report phoneList even if later ids such as separatorV were also
    // absent.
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

      // Taken from the root instead of searched for, since findChildViewById never returns the
      // view it is called on.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      id = R.id.labelPortfolioAddress;
      TextView labelPortfolioAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelPortfolioAddress == null) {
        break missingId;
      }

      id = R.id.labelPortfolioEmail;
      TextView labelPortfolioEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelPortfolioEmail == null) {
        break missingId;
      }

      id = R.id.labelPortfolioName;
      TextView labelPortfolioName = ViewBindings.findChildViewById(rootView, id);
      if (labelPortfolioName == null) {
        break missingId;
      }

      id = R.id.labelPortfolioPhone;
      TextView labelPortfolioPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPortfolioPhone == null) {
        break missingId;
      }

      // The declared type must be EpoxyRecyclerView or a subclass. Otherwise the implicit cast
      // from findChildViewById fails when it is assigned.
      id = R.id.phoneList;
      EpoxyRecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the check.
      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, id);
      if (separatorV == null) {
        break missingId;
      }

      id = R.id.tvPortfolioAddress;
      TextView tvPortfolioAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioAddress == null) {
        break missingId;
      }

      id = R.id.tvPortfolioEmail;
      TextView tvPortfolioEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioEmail == null) {
        break missingId;
      }

      id = R.id.tvPortfolioName;
      TextView tvPortfolioName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioName == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point. The root cast repeats the one made for
      // cvRoot.
      return new ContractPortfolioItemBinding((ConstraintLayout) rootView, cardView, contentLayout,
          cvRoot, labelPortfolioAddress, labelPortfolioEmail, labelPortfolioName,
          labelPortfolioPhone, phoneList, separatorV, tvPortfolioAddress, tvPortfolioEmail,
          tvPortfolioName);
    }
    // getResourceName converts the int id to its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
