/*
 * Creates or binds a whats_new_gallery_item hierarchy with a ConstraintLayout root, an ImageView
 * and an AVLoadingIndicatorView. inflate returns a detached root unless attachToParent asks for
 * addView, then calls bind. bind finds ivWhatsNewImage, then liWhatsNew, and throws a
 * NullPointerException with the resource name of the first one that is absent.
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

import com.wang.avi.AVLoadingIndicatorView;

import mm.com.merkurworld.soldator.R;

public final class WhatsNewGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWhatsNewImage;

  @NonNull
  public final AVLoadingIndicatorView liWhatsNew;

  private WhatsNewGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWhatsNewImage, @NonNull AVLoadingIndicatorView liWhatsNew) {
    this.rootView = rootView;
    this.ivWhatsNewImage = ivWhatsNewImage;
    this.liWhatsNew = liWhatsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only lends layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.whats_new_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // This id is ivWhatsNewImage, a different resource from the iv_whats_new_image used by
      // WhatsNewAdapterItemBinding. A view carrying one of these ids does not satisfy the other
      // binding.
      id = R.id.ivWhatsNewImage;
      ImageView ivWhatsNewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNewImage == null) {
        break missingId;
      }

      id = R.id.liWhatsNew;
      AVLoadingIndicatorView liWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (liWhatsNew == null) {
        break missingId;
      }

      // The cast runs only after both child views are found. A root of another type then throws a
      // ClassCastException.
      return new WhatsNewGalleryItemBinding((ConstraintLayout) rootView, ivWhatsNewImage,
          liWhatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
