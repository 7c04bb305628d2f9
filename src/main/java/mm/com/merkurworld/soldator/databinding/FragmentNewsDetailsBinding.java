/*
 * Binds the news detail layout, whose root is a CoordinatorLayout, to typed fields for its close
 * button, image, toolbar pieces, headline and list. inflate loads the layout and forwards the root
 * to bind, which finds six child views by ID in order and builds the instance only if all are
 * present; otherwise it throws a NullPointerException naming the first missing ID. mContent is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingCloseButton;

  @NonNull
  public final ImageView ivImage;

  /**
   * The same object as rootView, since bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout mContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvHeadline;

  /**
   * Private, so the only way to an instance is bind, after every lookup has succeeded.
   */
  private FragmentNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingCloseButton, @NonNull ImageView ivImage,
      @NonNull CoordinatorLayout mContent, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvHeadline) {
    this.rootView = rootView;
    this.floatingCloseButton = floatingCloseButton;
    this.ivImage = ivImage;
    this.mContent = mContent;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with a parent it only builds layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_news_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which names its ID.
    int id;
    missingId: {
      id = R.id.floatingCloseButton;
      FloatingActionButton floatingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingCloseButton == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root doubles as mContent, so no ID check applies; if the root is not a
      // CoordinatorLayout this cast throws ClassCastException before the remaining lookups run.
      CoordinatorLayout mContent = (CoordinatorLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ID is spelled toolbar_layout while the field is toolbarLayout.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      AppCompatTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // rootView is cast again and passed next to mContent, so the constructor receives the same
      // view twice.
      return new FragmentNewsDetailsBinding((CoordinatorLayout) rootView, floatingCloseButton,
          ivImage, mContent, rvContent, toolbar, toolbarLayout, tvHeadline);
    }
    // Only lookups that set id can break out, so the name always belongs to one of the six
    // searched views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
