/*
 * Creates or binds a view_coverage_row hierarchy with a ConstraintLayout root and four text views
 * located by id. Both inflate overloads produce a detached root, add it to parent only when
 * attachToParent is true, and then run bind. bind looks the text views up in a fixed order and
 * throws a NullPointerException naming the first absent one; otherwise every field of the returned
 * binding is set.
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

public final class ViewCoverageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPCoveragePersonSum;

  @NonNull
  public final TextView tvPCoveragePersonTitle;

  @NonNull
  public final TextView tvPCoverageProfitnSum;

  @NonNull
  public final TextView tvPCoverageTotalSum;

  private ViewCoverageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPCoveragePersonSum, @NonNull TextView tvPCoveragePersonTitle,
      @NonNull TextView tvPCoverageProfitnSum, @NonNull TextView tvPCoverageTotalSum) {
    this.rootView = rootView;
    this.tvPCoveragePersonSum = tvPCoveragePersonSum;
    this.tvPCoveragePersonTitle = tvPCoveragePersonTitle;
    this.tvPCoverageProfitnSum = tvPCoverageProfitnSum;
    this.tvPCoverageTotalSum = tvPCoverageTotalSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoverageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoverageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coverage_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoverageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // All four lookups share one id variable. If tvPCoveragePersonSum is present but
      // tvPCoveragePersonTitle is not, the block is left with id at R.id.tvPCoveragePersonTitle,
      // and that is the name reported.
      id = R.id.tvPCoveragePersonSum;
      TextView tvPCoveragePersonSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPCoveragePersonSum == null) {
        break missingId;
      }

      id = R.id.tvPCoveragePersonTitle;
      TextView tvPCoveragePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPCoveragePersonTitle == null) {
        break missingId;
      }

      id = R.id.tvPCoverageProfitnSum;
      TextView tvPCoverageProfitnSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPCoverageProfitnSum == null) {
        break missingId;
      }

      id = R.id.tvPCoverageTotalSum;
      TextView tvPCoverageTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPCoverageTotalSum == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws a ClassCastException here, but only after all
      // four text views have been found.
      return new ViewCoverageRowBinding((ConstraintLayout) rootView, tvPCoveragePersonSum,
          tvPCoveragePersonTitle, tvPCoverageProfitnSum, tvPCoverageTotalSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
