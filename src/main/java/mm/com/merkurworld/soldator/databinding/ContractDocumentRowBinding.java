/*
 * Wraps a contract document row: a root ConstraintLayout, a PDF ImageView and date and name
 * TextViews. inflate creates the row and calls bind. Its cvRoot field holds the root itself, so
 * cvRoot and getRoot return the same object. bind throws, naming the first missing child id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ContractDocumentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final ImageView pfdImage;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvDocumentName;

  private ContractDocumentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvRoot, @NonNull ImageView pfdImage,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.pfdImage = pfdImage;
    this.tvDocumentDate = tvDocumentDate;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractDocumentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractDocumentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams at this point; the row is added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contract_document_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractDocumentRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is taken by cast. This runs
      // before any id is assigned; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view exception.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup so that a break reports the right view.
      id = R.id.pfdImage;
      ImageView pfdImage = ViewBindings.findChildViewById(rootView, id);
      if (pfdImage == null) {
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

      // The root is passed twice, once as the private root and once as cvRoot, so both fields hold
      // the same view.
      return new ContractDocumentRowBinding((ConstraintLayout) rootView, cvRoot, pfdImage,
          tvDocumentDate, tvDocumentName);
    }
    // Every break comes after id is set, so id is always defined here and names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
