/*
 * Binds a category label whose views are inflated straight into a caller-supplied parent: a
 * TextView for category info and an ImageView to close it. Because the views become children of
 * parent, parent itself serves as the binding's root. bind requires both children and throws,
 * naming the first id that is missing.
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

import mm.com.merkurworld.soldator.R;

public final class CategoryLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoriesInfo;

  @NonNull
  public final ImageView closeCategories;

  private CategoryLabelBinding(@NonNull View rootView, @NonNull TextView categoriesInfo,
      @NonNull ImageView closeCategories) {
    this.rootView = rootView;
    this.categoriesInfo = categoriesInfo;
    this.closeCategories = closeCategories;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflate would
    // use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // inflate result, is passed to bind.
    inflater.inflate(R.layout.category_label, parent);
    return bind(parent);
  }

  @NonNull
  public static CategoryLabelBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.categoriesInfo;
      TextView categoriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (categoriesInfo == null) {
        break missingId;
      }

      id = R.id.close_categories;
      ImageView closeCategories = ViewBindings.findChildViewById(rootView, id);
      if (closeCategories == null) {
        break missingId;
      }

      // No cast is applied, so any View with these two descendants is accepted as the root.
      return new CategoryLabelBinding(rootView, categoriesInfo, closeCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
