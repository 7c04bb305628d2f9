/*
 * Wraps the claims history screen: a DropdownMenu, an inner ConstraintLayout, a Guideline and a
 * RecyclerView under a root ConstraintLayout. inflate builds the tree and passes it to bind, or a
 * caller can bind a root it already has. bind resolves the four children in declared order; the
 * first one that fails ends the method with an exception naming its id, so no partly filled
 * binding is ever returned.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.DropdownMenu;

public final class ClaimsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownMenu clSelectedInbox;

  @NonNull
  public final ConstraintLayout cvHistory;

  @NonNull
  public final Guideline horizontalBorder;

  @NonNull
  public final RecyclerView rvHistoryList;

  private ClaimsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownMenu clSelectedInbox, @NonNull ConstraintLayout cvHistory,
      @NonNull Guideline horizontalBorder, @NonNull RecyclerView rvHistoryList) {
    this.rootView = rootView;
    this.clSelectedInbox = clSelectedInbox;
    this.cvHistory = cvHistory;
    this.horizontalBorder = horizontalBorder;
    this.rvHistoryList = rvHistoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for LayoutParams, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.claims_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Each step stores its id before the lookup, which keeps id correct for the error path
      // whichever step breaks.
      id = R.id.clSelectedInbox;
      DropdownMenu clSelectedInbox = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedInbox == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      ConstraintLayout cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.horizontalBorder;
      // A Guideline is a view in the hierarchy, so it is found by id just like the visible
      // children.
      Guideline horizontalBorder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBorder == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      // Every lookup has passed by this point; only a root of the wrong type can still fail here,
      // with ClassCastException from the cast.
      return new ClaimsHistoryBinding((ConstraintLayout) rootView, clSelectedInbox, cvHistory,
          horizontalBorder, rvHistoryList);
    }
    // Resolves id to a name such as package:id/rvHistoryList for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
