/*
 * Inflates view_insured_object into a supplied parent and binds four text views found under it.
 * The parent is passed to bind and becomes the root, so getRoot returns the container the caller
 * already owns. bind checks tvCoverageObjectLabel, tvPCoverageObjectitle, tvPremiumObjectTitle and
 * tvPremiumTitleObjectLabel in that order. It throws a NullPointerException naming the first one
 * missing.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ViewInsuredObjectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCoverageObjectLabel;

  @NonNull
  public final TextView tvPCoverageObjectitle;

  @NonNull
  public final TextView tvPremiumObjectTitle;

  @NonNull
  public final TextView tvPremiumTitleObjectLabel;

  private ViewInsuredObjectBinding(@NonNull View rootView,
      @NonNull TextView tvCoverageObjectLabel, @NonNull TextView tvPCoverageObjectitle,
      @NonNull TextView tvPremiumObjectTitle, @NonNull TextView tvPremiumTitleObjectLabel) {
    this.rootView = rootView;
    this.tvCoverageObjectLabel = tvCoverageObjectLabel;
    this.tvPCoverageObjectitle = tvPCoverageObjectitle;
    this.tvPremiumObjectTitle = tvPremiumObjectTitle;
    this.tvPremiumTitleObjectLabel = tvPremiumTitleObjectLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuredObjectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null test is needed because the annotation alone does not stop a null argument
    // at run time. The exception message names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so each call on the same parent
    // adds another copy of the layout's views.
    inflater.inflate(R.layout.view_insured_object, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInsuredObjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.tvCoverageObjectLabel;
      TextView tvCoverageObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageObjectLabel == null) {
        break missingId;
      }

      id = R.id.tvPCoverageObjectitle;
      TextView tvPCoverageObjectitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPCoverageObjectitle == null) {
        break missingId;
      }

      id = R.id.tvPremiumObjectTitle;
      TextView tvPremiumObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumObjectTitle == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitleObjectLabel;
      TextView tvPremiumTitleObjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitleObjectLabel == null) {
        break missingId;
      }

      return new ViewInsuredObjectBinding(rootView, tvCoverageObjectLabel, tvPCoverageObjectitle,
          tvPremiumObjectTitle, tvPremiumTitleObjectLabel);
    }
    // getResourceName maps the int back to a readable name, so a missing tvPremiumObjectTitle is
    // reported with a name ending in id/tvPremiumObjectTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
