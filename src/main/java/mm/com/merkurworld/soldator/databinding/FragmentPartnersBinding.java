/*
 * Binds the partners list layout to typed references for its eleven required child views, so
 * callers never repeat id lookups. Both inflate overloads inflate R.layout.fragment_partners and
 * pass the root to bind; bind can also be called on a root that was inflated elsewhere. bind
 * resolves the children one by one in a fixed order and stops at the first one that is absent, and
 * the private constructor only stores what bind found. Every reference is final, so an instance
 * matches a single inflated tree and must be rebuilt if that tree is replaced.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.sort.SortView;
import mm.com.merkurworld.soldator.ui.partners.CategoriesLabel;

public final class FragmentPartnersBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final CategoriesLabel categoryLabel;

  @NonNull
  public final FloatingActionButton enableFavorites;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconMap;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Although named like a map, this is a MaterialCardView container, unlike the field of the same
   * name in the map binding, which holds a MapView.
   */
  @NonNull
  public final MaterialCardView mapView;

  @NonNull
  public final RecyclerView rvPartners;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final SortView svPartners;

  /**
   * Private, so the only instances come from bind, which has already rejected any null reference.
   */
  private FragmentPartnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull CategoriesLabel categoryLabel,
      @NonNull FloatingActionButton enableFavorites, @NonNull TextInputEditText etSearch,
      @NonNull ImageView iconFilter, @NonNull ImageView iconMap, @NonNull ImageView iconSearch,
      @NonNull MaterialCardView mapView, @NonNull RecyclerView rvPartners,
      @NonNull View searchDivider, @NonNull SortView svPartners) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.categoryLabel = categoryLabel;
    this.enableFavorites = enableFavorites;
    this.etSearch = etSearch;
    this.iconFilter = iconFilter;
    this.iconMap = iconMap;
    this.iconSearch = iconSearch;
    this.mapView = mapView;
    this.rvPartners = rvPartners;
    this.searchDivider = searchDivider;
    this.svPartners = svPartners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partners, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException. A view
   * whose type differs from the declared one also fails with ClassCastException when it is
   * assigned, not with the missing-view error.
   */
  @NonNull
  public static FragmentPartnersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id of that view is reported below.
    int id;
    missingId: {
      // The order of the checks sets which id is reported. If both card_search and et_search are
      // absent, only card_search appears in the message, because the block is left at the first
      // null.
      id = R.id.card_search;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      CategoriesLabel categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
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

      id = R.id.icon_map;
      ImageView iconMap = ViewBindings.findChildViewById(rootView, id);
      if (iconMap == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      MaterialCardView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.svPartners;
      SortView svPartners = ViewBindings.findChildViewById(rootView, id);
      if (svPartners == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned a view.
      return new FragmentPartnersBinding((ConstraintLayout) rootView, cardSearch, categoryLabel,
          enableFavorites, etSearch, iconFilter, iconMap, iconSearch, mapView, rvPartners,
          searchDivider, svPartners);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
