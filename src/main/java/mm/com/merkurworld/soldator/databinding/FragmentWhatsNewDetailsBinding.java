/*
 * Binds the what's-new details layout: inflate builds the tree, and bind finds an IndicatorView, a
 * ViewPager2, a guideline and an info TextView under the ConstraintLayout root. The info TextView
 * uses the same whatsnew_info id as the what's-new binding. Each lookup runs only under its own
 * root, so the two never collide.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import mm.com.merkurworld.soldator.R;

public final class FragmentWhatsNewDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 vpWhatsNewGallery;

  @NonNull
  public final Guideline whatsNewDetailsGuideLine;

  @NonNull
  public final TextView whatsnewInfo;

  /**
   * Private, so the only path to an instance is bind, after all four lookups have succeeded.
   */
  private FragmentWhatsNewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ViewPager2 vpWhatsNewGallery,
      @NonNull Guideline whatsNewDetailsGuideLine, @NonNull TextView whatsnewInfo) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.vpWhatsNewGallery = vpWhatsNewGallery;
    this.whatsNewDetailsGuideLine = whatsNewDetailsGuideLine;
    this.whatsnewInfo = whatsnewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root; a true attachToParent then requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_whats_new_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // On break, id holds the first view not found; a layout without the guideline passes the
    // indicator and pager checks, reports whatsNewDetailsGuideLine and never reaches
    // whatsnew_info.
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.vpWhatsNewGallery;
      ViewPager2 vpWhatsNewGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpWhatsNewGallery == null) {
        break missingId;
      }

      id = R.id.whatsNewDetailsGuideLine;
      Guideline whatsNewDetailsGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewDetailsGuideLine == null) {
        break missingId;
      }

      id = R.id.whatsnew_info;
      TextView whatsnewInfo = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewInfo == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentWhatsNewDetailsBinding((ConstraintLayout) rootView, indicatorView,
          vpWhatsNewGallery, whatsNewDetailsGuideLine, whatsnewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
