/*
 * Wraps the what's-new layout as typed references to its root ConstraintLayout, a FrameLayout
 * container and an AppToolbar. inflate builds the view tree and passes it to bind. bind needs both
 * children and throws, naming the first id it cannot find.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.AppToolbar;

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWhatsNewContainer;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWhatsNewContainer, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.flWhatsNewContainer = flWhatsNewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies only LayoutParams; the view is added to parent
    // below only on request.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report the view that failed.
      id = R.id.flWhatsNewContainer;
      FrameLayout flWhatsNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWhatsNewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityWhatsNewBinding((ConstraintLayout) rootView, flWhatsNewContainer, toolbar);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
