/*
 * Binds a contract details header whose views are inflated directly into a caller's parent: a
 * MaterialCardView, an arrow ImageView, a separator View and a select-item TextView. Since those
 * views become children of parent, parent is what getRoot returns. bind requires all four children
 * and throws on the first one missing.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvSelectItem;

  private ContractDetailsHeaderBinding(@NonNull View rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivArrow, @NonNull View separator,
      @NonNull TextView tvSelectItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.separator = separator;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test makes a null parent
    // fail fast with a named cause.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so bind is given
    // parent as the root to search.
    inflater.inflate(R.layout.contract_details_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ContractDetailsHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so the separator may be any view type in the layout.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_select_item;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, so any container holding these four descendants
      // can be bound.
      return new ContractDetailsHeaderBinding(rootView, cardView, ivArrow, separator,
          tvSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
