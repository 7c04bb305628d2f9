/*
 * Binds the contract_item layout, which is inflated straight into a caller-given parent instead of
 * into a fresh root. The binding's root is that parent. bind searches it for cardView, tv_role and
 * tv_title, and throws naming the first one missing.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitle;

  private ContractItemBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView tvRole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the view bound below, so a null parent is rejected up
    // front with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind then treats parent as
    // the root, so getRoot() returns the caller's own parent.
    inflater.inflate(R.layout.contract_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ContractItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure message can name it.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView stays a plain View here; unlike the other bindings, no cast to ConstraintLayout
      // is made.
      return new ContractItemBinding(rootView, cardView, tvRole, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
