/*
 * Inflates view_insured_person into a supplied parent and binds a LinearLayout and three text
 * views found beneath it. The parent itself is handed to bind and kept as the root. bind looks up
 * each id in turn and, at the first absent one, throws a NullPointerException carrying that view's
 * resource name. On success, every field refers to a found view.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ViewInsuredPersonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llCoverages;

  @NonNull
  public final TextView tvCoveragePersonLabel;

  @NonNull
  public final TextView tvPremiumPersonTitle;

  @NonNull
  public final TextView tvPremiumTitlePersonLabel;

  private ViewInsuredPersonBinding(@NonNull View rootView, @NonNull LinearLayout llCoverages,
      @NonNull TextView tvCoveragePersonLabel, @NonNull TextView tvPremiumPersonTitle,
      @NonNull TextView tvPremiumTitlePersonLabel) {
    this.rootView = rootView;
    this.llCoverages = llCoverages;
    this.tvCoveragePersonLabel = tvCoveragePersonLabel;
    this.tvPremiumPersonTitle = tvPremiumPersonTitle;
    this.tvPremiumTitlePersonLabel = tvPremiumTitlePersonLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsuredPersonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the @NonNull annotation is not checked at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_insured_person, parent);
    // bind receives parent, not the inflater's return value, because the inflated views now live
    // under parent and the binding is built around that container.
    return bind(parent);
  }

  @NonNull
  public static ViewInsuredPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // llCoverages is checked first, so its absence is the one reported even if the text views
      // are missing too.
      id = R.id.llCoverages;
      LinearLayout llCoverages = ViewBindings.findChildViewById(rootView, id);
      if (llCoverages == null) {
        break missingId;
      }

      id = R.id.tvCoveragePersonLabel;
      TextView tvCoveragePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoveragePersonLabel == null) {
        break missingId;
      }

      id = R.id.tvPremiumPersonTitle;
      TextView tvPremiumPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPersonTitle == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitlePersonLabel;
      TextView tvPremiumTitlePersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitlePersonLabel == null) {
        break missingId;
      }

      return new ViewInsuredPersonBinding(rootView, llCoverages, tvCoveragePersonLabel,
          tvPremiumPersonTitle, tvPremiumTitlePersonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
