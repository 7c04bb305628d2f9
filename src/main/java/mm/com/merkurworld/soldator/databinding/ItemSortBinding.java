/*
 * Wraps item_sort, a layout whose root is a single TextView. inflate builds it and calls bind,
 * which checks for null, casts the root, and stores that one view as both rootView and tvSortName.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so text set here is the whole item's content.
   */
  @NonNull
  public final TextView tvSortName;

  private ItemSortBinding(@NonNull TextView rootView, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSortName = (TextView) rootView;
    return new ItemSortBinding((TextView) rootView, tvSortName);
  }
}
