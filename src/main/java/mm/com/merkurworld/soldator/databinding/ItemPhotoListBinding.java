/*
 * Binds the item_photo_list layout: a ConstraintLayout root with a floating action button and an
 * image. Both inflate overloads build the views without attaching and call bind. bind finds the
 * two children by id and throws an error naming the first one absent. The same photo_item id
 * appears in item_add_photo, but each binding searches only beneath its own root, so the two do
 * not interfere.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class ItemPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FloatingActionButton field, so callers attach any listeners to it here.
   */
  @NonNull
  public final FloatingActionButton deletePhoto;

  @NonNull
  public final ImageView photoItem;

  private ItemPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton deletePhoto, @NonNull ImageView photoItem) {
    this.rootView = rootView;
    this.deletePhoto = deletePhoto;
    this.photoItem = photoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params during inflation. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // deletePhoto is looked up before photo_item. When both are missing, the message names
      // deletePhoto.
      id = R.id.deletePhoto;
      FloatingActionButton deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.photo_item;
      ImageView photoItem = ViewBindings.findChildViewById(rootView, id);
      if (photoItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhotoListBinding((ConstraintLayout) rootView, deletePhoto, photoItem);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
