/*
 * Binds the partners map layout to typed references for its nine required child views, among them
 * the Google Maps MapView and a ViewPager. Both inflate overloads inflate
 * R.layout.fragment_partners_map and hand the root to bind; bind can also take a root that was
 * inflated elsewhere. bind looks up each child in a fixed order and throws at the first one that
 * is missing, and only after all have been found does the private constructor store them as final
 * references. Callers therefore see either a fully populated binding or an exception, never a
 * partly filled one.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import mm.com.merkurworld.soldator.R;

public final class FragmentPartnersMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final FloatingActionButton enableFavorites;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconSearch;

  /**
   * A MapView, unlike the MaterialCardView of the same name in the partners list binding; calls on
   * it have to go through this MapView type.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewPager vpLocationsOnMap;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentPartnersMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull FloatingActionButton enableFavorites,
      @NonNull TextInputEditText etSearch, @NonNull ImageView iconFilter,
      @NonNull ImageView iconSearch, @NonNull MapView mapView, @NonNull View searchDivider,
      @NonNull MaterialToolbar topAppBar, @NonNull ViewPager vpLocationsOnMap) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.enableFavorites = enableFavorites;
    this.etSearch = etSearch;
    this.iconFilter = iconFilter;
    this.iconSearch = iconSearch;
    this.mapView = mapView;
    this.searchDivider = searchDivider;
    this.topAppBar = topAppBar;
    this.vpLocationsOnMap = vpLocationsOnMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partners_map, parent, false);
    // A null parent combined with attachToParent true fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id of that view is reported below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If mapView and topAppBar were both
      // absent, only mapView would be named, since control leaves the block at the first null.
      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.enable_favorites;
      FloatingActionButton enableFavorites = ViewBindings.findChildViewById(rootView, id);
      if (enableFavorites == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.vpLocationsOnMap;
      ViewPager vpLocationsOnMap = ViewBindings.findChildViewById(rootView, id);
      if (vpLocationsOnMap == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields.
      return new FragmentPartnersMapBinding((ConstraintLayout) rootView, cardSearch,
          enableFavorites, etSearch, iconFilter, iconSearch, mapView, searchDivider, topAppBar,
          vpLocationsOnMap);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
