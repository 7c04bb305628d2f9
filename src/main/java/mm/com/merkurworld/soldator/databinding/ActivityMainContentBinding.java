/*
 * Binds the main screen's layout: the bottom navigation, navigation host, progress bar and toolbar
 * become final fields of one object, built after all four are found. inflate creates the tree from
 * R.layout.activity_main_content and delegates to bind. bind checks the children in field order
 * and throws on the first one that is absent. MainContentActivity inflates this binding lazily and
 * drives tab visibility, progress and navigation through these fields.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.AppToolbar;
import mm.com.merkurworld.soldator.ui.custom.BottomNavigationViewWithIndicator;

/**
 * Binding for the main layout: the host of the main navigation graph, its bottom navigation, the
 * progress and the toolbar.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationViewWithIndicator bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private so that a binding exists only through bind, which guarantees every argument was found;
   * the root passed in is the same view that was searched.
   */
  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationViewWithIndicator bottomNavigation, @NonNull FragmentContainerView fragmentContainerView, @NonNull ProgressBar progress, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainerView = fragmentContainerView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, the form an activity uses before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // findChildViewById returns the view unchecked. If the id belongs to a view of another
      // class, the implicit cast on this assignment throws ClassCastException instead of reaching
      // the missing-view path.
      BottomNavigationViewWithIndicator bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainContentBinding((ConstraintLayout) rootView, bottomNavigation, fragmentContainerView, progress, toolbar);
    }
    // Reached only by a break, so a binding is never returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
