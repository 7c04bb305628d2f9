/*
 * Binds the contract_no_document_row layout, whose root must be a ConstraintLayout holding a
 * tvDocumentDate TextView. inflate builds the layout and bind checks for that one child.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ContractNoDocumentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDocumentDate;

  private ContractNoDocumentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDocumentDate) {
    this.rootView = rootView;
    this.tvDocumentDate = tvDocumentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractNoDocumentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractNoDocumentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contract_no_document_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractNoDocumentRowBinding bind(@NonNull View rootView) {
    // With a single required view, the check is a plain if rather than a labeled block. The error
    // path is the same: the resource name of the missing id goes into the exception.
    int id = R.id.tvDocumentDate;
    TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDocumentDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
    return new ContractNoDocumentRowBinding((ConstraintLayout) rootView, tvDocumentDate);
  }
}
