package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

/**
 * The type Item sort partners binding.
 */
public final class ItemSortPartnersBinding implements ViewBinding {
  /**
   * The layout's root is itself the only bound view, so rootView and tvSortName always hold the
   * same TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSortName;

  private ItemSortPartnersBinding(@NonNull TextView rootView, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate item sort partners binding.
   *
   * @param inflater the inflater
   * @return the item sort partners binding
   */
  @NonNull
  public static ItemSortPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item sort partners binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item sort partners binding
   */
  @NonNull
  public static ItemSortPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the view is added below only on request.
    View root = inflater.inflate(R.layout.item_sort_partners, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item sort partners binding.
   *
   * @param rootView the root view
   * @return the item sort partners binding
   */
  @NonNull
  public static ItemSortPartnersBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull annotation, so a null fails with the parameter name
    // rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView tvSortName = (TextView) rootView;

    return new ItemSortPartnersBinding((TextView) rootView, tvSortName);
  }
}
