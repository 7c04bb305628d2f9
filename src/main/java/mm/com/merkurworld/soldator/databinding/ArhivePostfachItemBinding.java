/*
 * Wraps one row of the archived mailbox list: delete and restore ImageViews, a LinearLayout
 * holder, and date and name TextViews under a root ConstraintLayout. inflate produces the row and
 * hands it to bind. bind resolves the five children in the order declared and builds the binding
 * only when all are found; the first gap ends in an exception naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ArhivePostfachItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout llDocumentHolder;

  @NonNull
  public final ImageView restoreImage;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvDocumentName;

  private ArhivePostfachItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull LinearLayout llDocumentHolder,
      @NonNull ImageView restoreImage, @NonNull TextView tvDocumentDate,
      @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.llDocumentHolder = llDocumentHolder;
    this.restoreImage = restoreImage;
    this.tvDocumentDate = tvDocumentDate;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArhivePostfachItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row has no LayoutParams from a container and stays detached, which
    // leaves placing it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArhivePostfachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here; attaching is a separate, optional step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.arhive_postfach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArhivePostfachItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Because id is updated before every lookup, a break leaves it pointing at the missing view.
      // For example, if only restoreImage is absent, the checks before it pass and id equals
      // R.id.restoreImage when the block exits.
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.llDocumentHolder;
      LinearLayout llDocumentHolder = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentHolder == null) {
        break missingId;
      }

      id = R.id.restoreImage;
      ImageView restoreImage = ViewBindings.findChildViewById(rootView, id);
      if (restoreImage == null) {
        break missingId;
      }

      id = R.id.tvDocumentDate;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ArhivePostfachItemBinding((ConstraintLayout) rootView, deleteImage,
          llDocumentHolder, restoreImage, tvDocumentDate, tvDocumentName);
    }
    // Converts the stored integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
