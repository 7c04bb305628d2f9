/*
 * Holds typed references to the postfack_document_item layout: a ConstraintLayout root with an
 * archive image, a LinearLayout holder and TextViews for a document date and name. inflate creates
 * the root detached, adds it to the parent only when asked, then calls bind. bind resolves the
 * four children in a fixed order. The first null lookup ends the labelled block and its ID goes
 * into the NullPointerException message, and only when all four exist is the constructor reached.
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

/**
 * The type Postfack document item binding.
 */
public final class PostfackDocumentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archiveImage;

  @NonNull
  public final LinearLayout llDocumentHolderPostgaing;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvDocumentName;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private PostfackDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView archiveImage, @NonNull LinearLayout llDocumentHolderPostgaing,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.archiveImage = archiveImage;
    this.llDocumentHolderPostgaing = llDocumentHolderPostgaing;
    this.tvDocumentDate = tvDocumentDate;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate postfack document item binding.
   *
   * @param inflater the inflater
   * @return the postfack document item binding
   */
  @NonNull
  public static PostfackDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate postfack document item binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the postfack document item binding
   */
  @NonNull
  public static PostfackDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item root, not the parent, goes to bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.postfack_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind postfack document item binding.
   *
   * @param rootView the root view
   * @return the postfack document item binding
   */
  @NonNull
  public static PostfackDocumentItemBinding bind(@NonNull View rootView) {
    // Set only on the failure path and read only after a break, so it names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in this
      // sequence is reported.
      ImageView archiveImage = ViewBindings.findChildViewById(rootView, R.id.archiveImage);
      if (archiveImage == null) {
        id = R.id.archiveImage;
        break missingId;
      }

      LinearLayout llDocumentHolderPostgaing = ViewBindings.findChildViewById(rootView, R.id.llDocumentHolderPostgaing);
      if (llDocumentHolderPostgaing == null) {
        id = R.id.llDocumentHolderPostgaing;
        break missingId;
      }

      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, R.id.tvDocumentDate);
      if (tvDocumentDate == null) {
        id = R.id.tvDocumentDate;
        break missingId;
      }

      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, R.id.tvDocumentName);
      if (tvDocumentName == null) {
        id = R.id.tvDocumentName;
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException.
      return new PostfackDocumentItemBinding((ConstraintLayout) rootView, archiveImage,
          llDocumentHolderPostgaing, tvDocumentDate, tvDocumentName);
    }
    // Converts the failed ID to its resource name and appends it to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
