/*
 * Binds the single-location map layout so that its MapView and toolbar are reachable as fields.
 * inflate creates the tree, and bind checks both children before casting the root and building the
 * instance. A missing child ends in an exception carrying the id's resource name. The binding only
 * holds references; the MapView still needs its lifecycle calls from whoever owns it.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.AppToolbar;

/**
 * Binding for the single-location map layout: the map and the toolbar.
 */
public final class ActivitySinglePartnerMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like any other child; bind does nothing to set up the map.
   */
  @NonNull
  public final MapView mapViewSingle;

  @NonNull
  public final AppToolbar toolbar;

  private ActivitySinglePartnerMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapViewSingle, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.mapViewSingle = mapViewSingle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePartnerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePartnerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root, which bind casts; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_single_partner_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePartnerMapBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is assigned before each lookup, so the code after the block knows which lookup failed.
    missingId: {
      id = R.id.mapViewSingle;
      MapView mapViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (mapViewSingle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySinglePartnerMapBinding((ConstraintLayout) rootView, mapViewSingle, toolbar);
    }
    // Because of the break order, this can only name mapViewSingle or toolbar, whichever was
    // checked first and missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
