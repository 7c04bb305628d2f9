/*
 * Exposes the views of the dialog_image_source layout: a MaterialCardView holding a title, a
 * dismiss text, image-and-label pairs for camera, gallery and PDF picks, and two guidelines.
 * inflate builds the layout unattached, adds it to the parent only when attachToParent is true,
 * and delegates to bind. bind looks up all ten children by id in a fixed order, so the first
 * absent one decides the error message, and only then casts the root to MaterialCardView. The
 * fields are final and set once in the private constructor, so each binding refers to one inflated
 * view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class DialogImageSourceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cameraPick;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final AppCompatTextView dissmiss;

  @NonNull
  public final ImageView galleryPick;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final ImageView pdfPick;

  @NonNull
  public final TextView pdfText;

  /**
   * The two guidelines are looked up and held like any other child, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline pickGuideFirst;

  @NonNull
  public final Guideline pickGuideSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogImageSourceBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cameraPick, @NonNull TextView cameraText,
      @NonNull AppCompatTextView dissmiss, @NonNull ImageView galleryPick,
      @NonNull TextView galleryText, @NonNull ImageView pdfPick, @NonNull TextView pdfText,
      @NonNull Guideline pickGuideFirst, @NonNull Guideline pickGuideSecond,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cameraPick = cameraPick;
    this.cameraText = cameraText;
    this.dissmiss = dissmiss;
    this.galleryPick = galleryPick;
    this.galleryText = galleryText;
    this.pdfPick = pdfPick;
    this.pdfText = pdfText;
    this.pickGuideFirst = pickGuideFirst;
    this.pickGuideSecond = pickGuideSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached. With the null parent that the
    // one-argument overload passes, the root gets no layout parameters from a parent.
    View root = inflater.inflate(R.layout.dialog_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run in this order: cameraPick, cameraText, dissmiss, galleryPick, galleryText,
    // pdfPick, pdfText, pickGuideFirst, pickGuideSecond, tvTitle. If both pdfPick and tvTitle are
    // absent, the message names pdfPick because its check comes first.
    missingId: {
      id = R.id.cameraPick;
      ImageView cameraPick = ViewBindings.findChildViewById(rootView, id);
      if (cameraPick == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.dissmiss;
      AppCompatTextView dissmiss = ViewBindings.findChildViewById(rootView, id);
      if (dissmiss == null) {
        break missingId;
      }

      id = R.id.galleryPick;
      ImageView galleryPick = ViewBindings.findChildViewById(rootView, id);
      if (galleryPick == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.pdfPick;
      ImageView pdfPick = ViewBindings.findChildViewById(rootView, id);
      if (pdfPick == null) {
        break missingId;
      }

      id = R.id.pdfText;
      TextView pdfText = ViewBindings.findChildViewById(rootView, id);
      if (pdfText == null) {
        break missingId;
      }

      id = R.id.pickGuideFirst;
      Guideline pickGuideFirst = ViewBindings.findChildViewById(rootView, id);
      if (pickGuideFirst == null) {
        break missingId;
      }

      id = R.id.pickGuideSecond;
      Guideline pickGuideSecond = ViewBindings.findChildViewById(rootView, id);
      if (pickGuideSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new DialogImageSourceBinding((MaterialCardView) rootView, cameraPick, cameraText,
          dissmiss, galleryPick, galleryText, pdfPick, pdfText, pickGuideFirst, pickGuideSecond,
          tvTitle);
    }
    // id still holds the id of the failed lookup, and the thrown NullPointerException carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
