/*
 * Binds the item_partner layout: a MaterialCardView root wrapping a ConstraintLayout that holds
 * two guidelines, an image and two text views. inflate builds the card and passes it to bind. bind
 * requires all six descendants, including both guidelines, and throws an error naming the first
 * one absent. The holder keeps only final references to these views.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ItemPartnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Although named like a root, this is the inner ConstraintLayout found by id. The card itself is
   * rootView, reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  /**
   * A Guideline draws nothing and only anchors constraints, yet bind still fails if it is missing.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ImageView ivPartnerImage;

  @NonNull
  public final Guideline textGuidleline;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvPartnerType;

  private ItemPartnerBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout cvRoot,
      @NonNull Guideline imageGuideline, @NonNull ImageView ivPartnerImage,
      @NonNull Guideline textGuidleline, @NonNull TextView tvPartnerTitle,
      @NonNull TextView tvPartnerType) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.imageGuideline = imageGuideline;
    this.ivPartnerImage = ivPartnerImage;
    this.textGuidleline = textGuidleline;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvPartnerType = tvPartnerType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is returned without a parent and with the layout's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. When attachToParent is true, a non-null parent
    // is needed for the addView below.
    View root = inflater.inflate(R.layout.item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Lookups run cvRoot, image_guideline, ivPartnerImage, text_guidleline, tvPartnerTitle,
      // tvPartnerType. For example, if the whole inner layout were absent, the error would name
      // cvRoot. A wrongly typed view throws ClassCastException at its assignment.
      id = R.id.cvRoot;
      ConstraintLayout cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.ivPartnerImage;
      ImageView ivPartnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerImage == null) {
        break missingId;
      }

      id = R.id.text_guidleline;
      Guideline textGuidleline = ViewBindings.findChildViewById(rootView, id);
      if (textGuidleline == null) {
        break missingId;
      }

      id = R.id.tvPartnerTitle;
      TextView tvPartnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerType;
      TextView tvPartnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a MaterialCardView, for example the
      // inner ConstraintLayout.
      return new ItemPartnerBinding((MaterialCardView) rootView, cvRoot, imageGuideline,
          ivPartnerImage, textGuidleline, tvPartnerTitle, tvPartnerType);
    }
    // The message carries the full resource name of the first failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
