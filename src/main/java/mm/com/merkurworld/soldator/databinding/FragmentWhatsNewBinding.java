/*
 * Binds the what's-new layout: inflate builds the tree, and bind looks up a guideline, an
 * IndicatorView, a MaterialButton, a ViewPager2 and three TextViews under the ConstraintLayout
 * root. The object only holds these references and sets nothing on them. bind builds it only when
 * all seven views are present.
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

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import mm.com.merkurworld.soldator.R;

public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineWhatsNew;

  /**
   * The indicator and the pager are separate fields; nothing here connects them, so any syncing
   * between them is up to the code that uses this binding.
   */
  @NonNull
  public final IndicatorView indicatorViewMain;

  @NonNull
  public final MaterialButton tvSkip;

  @NonNull
  public final ViewPager2 vpWhatsNewPartners;

  @NonNull
  public final TextView whatsLearnMore;

  @NonNull
  public final TextView whatsnewInfo;

  @NonNull
  public final TextView whatsnewTitle;

  private FragmentWhatsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineWhatsNew, @NonNull IndicatorView indicatorViewMain,
      @NonNull MaterialButton tvSkip, @NonNull ViewPager2 vpWhatsNewPartners,
      @NonNull TextView whatsLearnMore, @NonNull TextView whatsnewInfo,
      @NonNull TextView whatsnewTitle) {
    this.rootView = rootView;
    this.guidelineWhatsNew = guidelineWhatsNew;
    this.indicatorViewMain = indicatorViewMain;
    this.tvSkip = tvSkip;
    this.vpWhatsNewPartners = vpWhatsNewPartners;
    this.whatsLearnMore = whatsLearnMore;
    this.whatsnewInfo = whatsnewInfo;
    this.whatsnewTitle = whatsnewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means bind always sees the inflated root; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its search, so a break carries the first absent view's id. With
    // seven checks in fixed order, a layout missing both whats_learn_more and whatsnew_title
    // reports whats_learn_more.
    missingId: {
      id = R.id.guidelineWhatsNew;
      Guideline guidelineWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWhatsNew == null) {
        break missingId;
      }

      id = R.id.indicator_view_main;
      IndicatorView indicatorViewMain = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewMain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MaterialButton tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpWhatsNewPartners;
      ViewPager2 vpWhatsNewPartners = ViewBindings.findChildViewById(rootView, id);
      if (vpWhatsNewPartners == null) {
        break missingId;
      }

      id = R.id.whats_learn_more;
      TextView whatsLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (whatsLearnMore == null) {
        break missingId;
      }

      id = R.id.whatsnew_info;
      TextView whatsnewInfo = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewInfo == null) {
        break missingId;
      }

      id = R.id.whatsnew_title;
      TextView whatsnewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentWhatsNewBinding((ConstraintLayout) rootView, guidelineWhatsNew,
          indicatorViewMain, tvSkip, vpWhatsNewPartners, whatsLearnMore, whatsnewInfo,
          whatsnewTitle);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
