/*
 * Gives typed access to the item_pdf_file layout: a ConstraintLayout root with a floating action
 * button and an image view. inflate creates the views and hands the root to bind. bind looks up
 * the button first, then the image, and builds the holder only if both exist.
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

public final class ItemPdfFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FloatingActionButton, so any click handling is set by callers on this field.
   */
  @NonNull
  public final FloatingActionButton deletePdf;

  @NonNull
  public final ImageView pdfItem;

  private ItemPdfFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton deletePdf, @NonNull ImageView pdfItem) {
    this.rootView = rootView;
    this.deletePdf = deletePdf;
    this.pdfItem = pdfItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. An attachToParent of true with a null parent would
    // fail in addView.
    View root = inflater.inflate(R.layout.item_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfFileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The button is checked before the image. If both are absent, the error names deletePdf.
      id = R.id.deletePdf;
      FloatingActionButton deletePdf = ViewBindings.findChildViewById(rootView, id);
      if (deletePdf == null) {
        break missingId;
      }

      id = R.id.pdf_item;
      ImageView pdfItem = ViewBindings.findChildViewById(rootView, id);
      if (pdfItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given anything other than a
      // ConstraintLayout.
      return new ItemPdfFileBinding((ConstraintLayout) rootView, deletePdf, pdfItem);
    }
    // id holds whichever lookup failed, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
