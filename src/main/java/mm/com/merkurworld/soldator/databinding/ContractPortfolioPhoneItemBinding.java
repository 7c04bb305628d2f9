/*
 * Binds the views of the contract_portfolio_phone_item layout, which is inflated straight into a
 * parent supplied by the caller instead of getting a root of its own. inflate adds the layout's
 * children to that parent, then bind searches the parent for the phone text view, so the binding's
 * root is the parent itself.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ContractPortfolioPhoneItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPortfolioPhone;

  private ContractPortfolioPhoneItemBinding(@NonNull View rootView,
      @NonNull TextView tvPortfolioPhone) {
    this.rootView = rootView;
    this.tvPortfolioPhone = tvPortfolioPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractPortfolioPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // root view to return, and parent is what bind receives.
    inflater.inflate(R.layout.contract_portfolio_phone_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ContractPortfolioPhoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvPortfolioPhone;
      TextView tvPortfolioPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioPhone == null) {
        break missingId;
      }

      return new ContractPortfolioPhoneItemBinding((View) rootView, tvPortfolioPhone);
    }
    // Reached only when a lookup fails, with id still holding that lookup's id, here
    // tvPortfolioPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
