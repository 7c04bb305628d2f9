/*
 * Binds the settings layout to a two-field object holding the settings navigation host and the
 * toolbar. inflate produces the view tree and passes its root to bind. bind looks up both ids
 * below the root and throws naming the first one absent; otherwise it casts the root to
 * ConstraintLayout for the binding.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.AppToolbar;

/**
 * Binding for the settings layout: the host of the settings navigation graph and the toolbar.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is settingsNavHost, not fragmentContainerView as in the login and main layouts, so code
   * that reaches its NavHostFragment must look up this id.
   */
  @NonNull
  public final FragmentContainerView settingsNavHost;

  @NonNull
  public final AppToolbar toolbar;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView settingsNavHost, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.settingsNavHost = settingsNavHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // There are only two lookups, so the error path reports either settingsNavHost or toolbar,
    // checked in that order.
    missingId: {
      id = R.id.settingsNavHost;
      FragmentContainerView settingsNavHost = ViewBindings.findChildViewById(rootView, id);
      if (settingsNavHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, settingsNavHost, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
