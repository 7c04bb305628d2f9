/*
 * Holds typed references to the views of the item_view_pager_location layout, whose root is a
 * MaterialCardView. The inflate overloads create the layout, add it to a parent only when asked,
 * and pass the root to bind. bind looks up each required child by ID and either builds the binding
 * or throws, naming the first ID it could not find. The root is stored twice, as rootView for
 * getRoot and as cardViewRoot, so both fields refer to the same card. Every field is set once in
 * the constructor.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

/**
 * The type Item view pager location binding.
 */
public final class ItemViewPagerLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as cardViewRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, which bind casts from rootView instead of finding it as a child.
   */
  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView ivLocationImage;

  @NonNull
  public final ImageView ivLocationLogo;

  @NonNull
  public final LinearLayout llLocationTitle;

  @NonNull
  public final Guideline textGuidleline;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * lookup has returned a non-null view.
   */
  private ItemViewPagerLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull ConstraintLayout cvRoot,
      @NonNull Guideline imageGuideline, @NonNull ImageView ivLocationImage,
      @NonNull ImageView ivLocationLogo, @NonNull LinearLayout llLocationTitle,
      @NonNull Guideline textGuidleline, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.cvRoot = cvRoot;
    this.imageGuideline = imageGuideline;
    this.ivLocationImage = ivLocationImage;
    this.ivLocationLogo = ivLocationLogo;
    this.llLocationTitle = llLocationTitle;
    this.textGuidleline = textGuidleline;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate item view pager location binding.
   *
   * @param inflater the inflater
   * @return the item view pager location binding
   */
  @NonNull
  public static ItemViewPagerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item view pager location binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the item view pager location binding
   */
  @NonNull
  public static ItemViewPagerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the layout root, not the parent, comes back and
    // reaches bind. When attachToParent is true, the next lines attach it, and parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_pager_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item view pager location binding.
   *
   * @param rootView the root view
   * @return the item view pager location binding
   */
  @NonNull
  public static ItemViewPagerLocationBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress, so the code after the labelled block can
    // name whichever view was missing.
    int id;
    // Labelled block: each failed lookup breaks to the error path below, and only the return at
    // its end leaves normally.
    missingId: {
      // Throws ClassCastException if the view passed in is not a MaterialCardView.
      MaterialCardView cardViewRoot = (MaterialCardView) rootView;

      // id is set before each lookup, so a break here or later already names the view that was not
      // found.
      id = R.id.cvRoot;
      // findChildViewById searches the hierarchy under rootView, and a null result means no view
      // with this ID exists there.
      ConstraintLayout cvRoot = ViewBindings.findChildViewById(rootView, R.id.cvRoot);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, R.id.image_guideline);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.ivLocationImage;
      ImageView ivLocationImage = ViewBindings.findChildViewById(rootView, R.id.ivLocationImage);
      if (ivLocationImage == null) {
        break missingId;
      }

      id = R.id.ivLocationLogo;
      ImageView ivLocationLogo = ViewBindings.findChildViewById(rootView, R.id.ivLocationLogo);
      if (ivLocationLogo == null) {
        break missingId;
      }

      id = R.id.llLocationTitle;
      LinearLayout llLocationTitle = ViewBindings.findChildViewById(rootView, R.id.llLocationTitle);
      if (llLocationTitle == null) {
        break missingId;
      }

      id = R.id.text_guidleline;
      Guideline textGuidleline = ViewBindings.findChildViewById(rootView, R.id.text_guidleline);
      if (textGuidleline == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, R.id.tvLocationAddress);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, R.id.tvLocationTitle);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is passed both as the root and as
      // cardViewRoot.
      return new ItemViewPagerLocationBinding((MaterialCardView) rootView, cardViewRoot, cvRoot,
          imageGuideline, ivLocationImage, ivLocationLogo, llLocationTitle, textGuidleline,
          tvLocationAddress, tvLocationTitle);
    }
    // Turns the numeric ID into its resource name for the message. For example, if
    // tvLocationAddress is absent, id still holds R.id.tvLocationAddress and that name is
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same type thrown for a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
