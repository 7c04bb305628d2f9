/*
 * Binds the partner detail layout to typed fields: two floating action buttons, a card, an image,
 * toolbar views, text views and two lists. inflate loads fragment_partner_details and hands the
 * root to bind, which resolves eleven child views by ID in a fixed order, takes mContent from the
 * root itself and calls the private constructor only when every lookup has succeeded. Each field
 * is therefore final and non-null for the life of the instance. On the first missing view bind
 * stops and throws a NullPointerException carrying that view's resource name, so later views are
 * not looked up.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentPartnerDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the ID add_favorites; it shares the FloatingActionButton type with
   * floatingCloseButton, so only the ID tells the two apart.
   */
  @NonNull
  public final FloatingActionButton addFavorites;

  @NonNull
  public final MaterialCardView benefitCard;

  @NonNull
  public final FloatingActionButton floatingCloseButton;

  @NonNull
  public final ImageView ivImage;

  /**
   * The root view itself, cast to CoordinatorLayout, so mContent and getRoot() refer to the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout mContent;

  @NonNull
  public final TextView partnerCategory;

  /**
   * rvBenefits and rvLocations are both RecyclerViews found by separate IDs; the binding only
   * locates them and sets up neither.
   */
  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPartnerInfo;

  @NonNull
  public final AppCompatTextView tvPartnerName;

  /**
   * Private, so instances come only from bind and never with a missing view.
   */
  private FragmentPartnerDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addFavorites, @NonNull MaterialCardView benefitCard,
      @NonNull FloatingActionButton floatingCloseButton, @NonNull ImageView ivImage,
      @NonNull CoordinatorLayout mContent, @NonNull TextView partnerCategory,
      @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvLocations,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvPartnerInfo, @NonNull AppCompatTextView tvPartnerName) {
    this.rootView = rootView;
    this.addFavorites = addFavorites;
    this.benefitCard = benefitCard;
    this.floatingCloseButton = floatingCloseButton;
    this.ivImage = ivImage;
    this.mContent = mContent;
    this.partnerCategory = partnerCategory;
    this.rvBenefits = rvBenefits;
    this.rvLocations = rvLocations;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPartnerInfo = tvPartnerInfo;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root's layout parameters are then not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation; the parent, when given, only supplies layout
    // parameters, and the add is done by hand below.
    View root = inflater.inflate(R.layout.fragment_partner_details, parent, false);
    if (attachToParent) {
      // With a null parent, asking to attach reaches addView on null and throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so a failed lookup leaves its own ID in id for the error
      // below; here add_favorites maps to the field addFavorites.
      id = R.id.add_favorites;
      FloatingActionButton addFavorites = ViewBindings.findChildViewById(rootView, id);
      if (addFavorites == null) {
        break missingId;
      }

      id = R.id.benefitCard;
      MaterialCardView benefitCard = ViewBindings.findChildViewById(rootView, id);
      if (benefitCard == null) {
        break missingId;
      }

      id = R.id.floatingCloseButton;
      FloatingActionButton floatingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingCloseButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup and no id update: the root serves as mContent, and a root of another type throws
      // ClassCastException here, before the remaining lookups.
      CoordinatorLayout mContent = (CoordinatorLayout) rootView;

      id = R.id.partnerCategory;
      TextView partnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (partnerCategory == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The underscored ID toolbar_layout feeds the camelCase field toolbarLayout.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvPartnerInfo;
      TextView tvPartnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerInfo == null) {
        break missingId;
      }

      id = R.id.tvPartnerName;
      AppCompatTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is cast again and passed next
      // to mContent, so the constructor gets the same view twice.
      return new FragmentPartnerDetailsBinding((CoordinatorLayout) rootView, addFavorites,
          benefitCard, floatingCloseButton, ivImage, mContent, partnerCategory, rvBenefits,
          rvLocations, toolbar, toolbarLayout, tvPartnerInfo, tvPartnerName);
    }
    // getResourceName renders the numeric ID in package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
