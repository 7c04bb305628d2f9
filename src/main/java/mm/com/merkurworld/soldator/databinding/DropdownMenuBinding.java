/*
 * Binds the dropdown_menu layout, which is inflated straight into a parent given by the caller and
 * holds an arrow icon, a recycler list of items, a separator and the selected-item text. Because
 * the views land in parent, bind runs on parent and getRoot() returns it, not a view from the
 * layout. Children are resolved by id in the order iv_arrow, rv_list_items, separator,
 * tv_select_item, and a missing one aborts with its resource name.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class DropdownMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvListItems;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvSelectItem;

  private DropdownMenuBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvListItems, @NonNull View separator,
      @NonNull TextView tvSelectItem) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rvListItems = rvListItems;
    this.separator = separator;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // The view it returns is ignored because parent is what bind searches.
    inflater.inflate(R.layout.dropdown_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static DropdownMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_list_items;
      RecyclerView rvListItems = ViewBindings.findChildViewById(rootView, id);
      if (rvListItems == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_select_item;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem == null) {
        break missingId;
      }

      return new DropdownMenuBinding((View) rootView, ivArrow, rvListItems, separator,
          tvSelectItem);
    }
    // Reached only after a break. For example, if rv_list_items is absent, id is
    // R.id.rv_list_items and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
