/*
 * Holds typed references to the views of the contract_documents layout: inflate builds the layout
 * and passes its root to bind, which looks up each required child by id and throws on the first
 * one that is absent. The root must be a ConstraintLayout because bind casts it. cvRoot and
 * getRoot() both return that same root view, while cardView, contentLayout, llDocuments and
 * separatorV are found below it.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final View separatorV;

  private ContractDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cvRoot, @NonNull LinearLayout llDocuments,
      @NonNull View separatorV) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.llDocuments = llDocuments;
    this.separatorV = separatorV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so parent only supplies layout params. It is
    // added by hand when attachToParent is true, which then needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.contract_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractDocumentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure message can name it.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block. The
    // exception below therefore names the first missing view in this order and no later one.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // cvRoot is the root itself, cast rather than searched for, because findChildViewById looks
      // only below rootView and skips the view it is given.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      id = R.id.llDocuments;
      LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llDocuments == null) {
        break missingId;
      }

      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, id);
      if (separatorV == null) {
        break missingId;
      }

      return new ContractDocumentsBinding((ConstraintLayout) rootView, cardView, contentLayout,
          cvRoot, llDocuments, separatorV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
