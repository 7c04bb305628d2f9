package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mm.com.merkurworld.soldator.R;

/**
 * The type Material toolbar no menu binding.
 */
public final class MaterialToolbarNoMenuBinding implements ViewBinding {
  /**
   * rootView is the parent the layout was merged into, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  private MaterialToolbarNoMenuBinding(@NonNull View rootView,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate material toolbar no menu binding.
   *
   * @param inflater    the inflater
   * @param parent      the parent
   * @return the material toolbar no menu binding
   */
  @NonNull
  public static MaterialToolbarNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws early with the parameter name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children straight to parent; there is no detached variant for this
    // layout.
    inflater.inflate(R.layout.material_toolbar_no_menu, parent);
    // Looks up topAppBar beneath parent, which now contains the inflated toolbar.
    return bind(parent);
  }

  /**
   * Bind material toolbar no menu binding.
   *
   * @param rootView the root view
   * @return the material toolbar no menu binding
   */
  @NonNull
  public static MaterialToolbarNoMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, R.id.topAppBar);
      // A missing toolbar is reported with its resource name, not returned as null.
      if (topAppBar == null) {
        id = R.id.topAppBar;
        break missingId;
      }

      return new MaterialToolbarNoMenuBinding(rootView, topAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
