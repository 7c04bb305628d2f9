/*
 * Holds typed references to the views of the contract_tariffinfo_item layout: a card, a content
 * layout, an Epoxy recycler list and a separator, all under a ConstraintLayout root. Both inflate
 * overloads create the layout unattached, optionally add it to the parent, and hand it to bind.
 * bind looks up each child by id in a fixed order and fails on the first one not found. The root
 * ConstraintLayout is exposed twice, through getRoot() and as cvRoot.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ContractTariffinfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final EpoxyRecyclerView detailsList;

  @NonNull
  public final View separatorV;

  private ContractTariffinfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cvRoot, @NonNull EpoxyRecyclerView detailsList,
      @NonNull View separatorV) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.detailsList = detailsList;
    this.separatorV = separatorV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractTariffinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractTariffinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout parameters without
    // attaching the view. Attaching is done below, so the returned root is the inflated view, not
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.contract_tariffinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractTariffinfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // cvRoot needs no lookup because it is the root view, cast, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      id = R.id.detailsList;
      EpoxyRecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, id);
      if (separatorV == null) {
        break missingId;
      }

      return new ContractTariffinfoItemBinding((ConstraintLayout) rootView, cardView, contentLayout,
          cvRoot, detailsList, separatorV);
    }
    // Lookups run cardView, contentLayout, detailsList, separatorV. If contentLayout is absent, id
    // holds R.id.contentLayout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
