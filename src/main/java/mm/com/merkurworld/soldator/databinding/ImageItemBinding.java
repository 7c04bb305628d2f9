/*
 * Wraps the image_item layout in typed fields: a ConstraintLayout root holding an image view and a
 * loading indicator. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both routes end in bind, which looks up each child by id and
 * stops at the first one it cannot find. The object only keeps final references, so the views stay
 * part of whatever hierarchy the root belongs to.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AVLoadingIndicatorView pbLoadingImages;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull AVLoadingIndicatorView pbLoadingImages) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pbLoadingImages = pbLoadingImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params, and the caller must
    // add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for parent
    // while the check below decides whether to attach. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbLoadingImages;
      AVLoadingIndicatorView pbLoadingImages = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingImages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ImageItemBinding((ConstraintLayout) rootView, ivImage, pbLoadingImages);
    }
    // The first failed lookup decides the name. For example, if both children are absent, the
    // message names ivImage, because it is checked before pbLoadingImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
