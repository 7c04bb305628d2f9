/*
 * Inflates the sort_view_layout resource into a caller-supplied parent and holds typed references
 * to seven of its views, each looked up by id. inflate adds the layout's content to the parent and
 * passes that parent to bind, so the parent becomes the binding's root. bind can also be called
 * directly on any view that already contains these ids. It checks the views one at a time and
 * throws a NullPointerException naming the first absent id, so a returned binding has every field
 * set.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class SortViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconSort;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final ConstraintLayout rvSortListLayout;

  @NonNull
  public final TextView tvSelectSort;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewVerticalSeparator;

  private SortViewLayoutBinding(@NonNull View rootView, @NonNull ImageView iconSort,
      @NonNull ImageView ivArrow, @NonNull RecyclerView rvSortList,
      @NonNull ConstraintLayout rvSortListLayout, @NonNull TextView tvSelectSort,
      @NonNull View viewSeparator, @NonNull View viewVerticalSeparator) {
    this.rootView = rootView;
    this.iconSort = iconSort;
    this.ivArrow = ivArrow;
    this.rvSortList = rvSortList;
    this.rvSortListLayout = rvSortListLayout;
    this.tvSelectSort = tvSelectSort;
    this.viewSeparator = viewSeparator;
    this.viewVerticalSeparator = viewVerticalSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // an exception with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to parent.
    // That is why bind receives parent and not the inflater's return value.
    inflater.inflate(R.layout.sort_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SortViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // The id is stored before each lookup so that a break leaves it holding the view that was
      // not found. The order of these checks decides which id is reported when several are
      // missing.
      id = R.id.icon_sort;
      ImageView iconSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSort == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvSortList;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.rvSortListLayout;
      ConstraintLayout rvSortListLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvSortListLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectSort;
      TextView tvSelectSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSort == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewVerticalSeparator;
      View viewVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalSeparator == null) {
        break missingId;
      }

      return new SortViewLayoutBinding(rootView, iconSort, ivArrow, rvSortList, rvSortListLayout,
          tvSelectSort, viewSeparator, viewVerticalSeparator);
    }
    // getResourceName gives the full resource name. If icon_sort is found but iv_arrow is not, the
    // message ends in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
