/*
 * Gives the news screen typed access to the views of its layout: a floating close button, a
 * ViewPager2 with its page indicator, a nested scroll view, a card and several text views. Both
 * inflate methods load the layout and pass the result to bind, which looks up eleven child views
 * by ID and builds the instance only when every one is found. Because the constructor is private,
 * an instance exists only in that all-found state, and each public field is final and non-null. A
 * missing view stops the lookups at that point with a NullPointerException naming the view's
 * resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhpan.indicator.IndicatorView;

import mm.com.merkurworld.soldator.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingCloseButton;

  @NonNull
  public final Guideline guidelineNews;

  @NonNull
  public final IndicatorView indicatorViewNews;

  @NonNull
  public final NestedScrollView nestedNewsScroll;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsLearnMore;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final MaterialCardView topWidgetHolder;

  @NonNull
  public final TextView topWidgetText;

  @NonNull
  public final TextView topWidgetTitle;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * Private, so instances come only from bind after all lookups have passed.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingCloseButton, @NonNull Guideline guidelineNews,
      @NonNull IndicatorView indicatorViewNews, @NonNull NestedScrollView nestedNewsScroll,
      @NonNull TextView newsInfo, @NonNull TextView newsLearnMore, @NonNull TextView newsTitle,
      @NonNull MaterialCardView topWidgetHolder, @NonNull TextView topWidgetText,
      @NonNull TextView topWidgetTitle, @NonNull ViewPager2 vpNews) {
    this.rootView = rootView;
    this.floatingCloseButton = floatingCloseButton;
    this.guidelineNews = guidelineNews;
    this.indicatorViewNews = indicatorViewNews;
    this.nestedNewsScroll = nestedNewsScroll;
    this.newsInfo = newsInfo;
    this.newsLearnMore = newsLearnMore;
    this.newsTitle = newsTitle;
    this.topWidgetHolder = topWidgetHolder;
    this.topWidgetText = topWidgetText;
    this.topWidgetTitle = topWidgetTitle;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; a parent given here only shapes the layout
    // parameters, and the attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Reached with a null parent when attachToParent is true, which throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves id pointing at the view that was
      // not found and earlier views found before it are simply dropped.
      id = R.id.floatingCloseButton;
      FloatingActionButton floatingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingCloseButton == null) {
        break missingId;
      }

      id = R.id.guidelineNews;
      Guideline guidelineNews = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNews == null) {
        break missingId;
      }

      // Field names are camelCase while some IDs use underscores: indicatorViewNews is read from
      // indicator_view_news, and newsInfo, newsLearnMore and newsTitle likewise from news_info,
      // news_learn_more and news_title.
      id = R.id.indicator_view_news;
      IndicatorView indicatorViewNews = ViewBindings.findChildViewById(rootView, id);
      if (indicatorViewNews == null) {
        break missingId;
      }

      id = R.id.nestedNewsScroll;
      NestedScrollView nestedNewsScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedNewsScroll == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.news_learn_more;
      TextView newsLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (newsLearnMore == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.topWidgetHolder;
      MaterialCardView topWidgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetHolder == null) {
        break missingId;
      }

      id = R.id.topWidgetText;
      TextView topWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetText == null) {
        break missingId;
      }

      id = R.id.topWidgetTitle;
      TextView topWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetTitle == null) {
        break missingId;
      }

      id = R.id.vpNews;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentNewsBinding((ConstraintLayout) rootView, floatingCloseButton, guidelineNews,
          indicatorViewNews, nestedNewsScroll, newsInfo, newsLearnMore, newsTitle, topWidgetHolder,
          topWidgetText, topWidgetTitle, vpNews);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
