package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

/**
 * The type Loading view binding.
 */
public final class LoadingViewBinding implements ViewBinding {
  /**
   * The layout is merged into the given parent, so rootView is that parent and not a view of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingViewBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate loading view binding.
   *
   * @param inflater    the inflater
   * @param parent      the parent
   * @return the loading view binding
   */
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views can only exist inside an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views directly to parent.
    inflater.inflate(R.layout.loading_view, parent);
    // Binds on parent, so any progressBar already in parent may be the one returned.
    return bind(parent);
  }

  /**
   * Bind loading view binding.
   *
   * @param rootView the root view
   * @return the loading view binding
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      // Only one view is required, so id is assigned only on the failure path.
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      return new LoadingViewBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
