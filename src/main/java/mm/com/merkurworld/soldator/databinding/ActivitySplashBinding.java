/*
 * Wraps the splash layout so its root ConstraintLayout, two ImageViews and two Guidelines can be
 * reached as typed fields. Both inflate overloads end in bind, which can also be called on a root
 * that was inflated elsewhere. bind looks up all four children in a fixed order and builds the
 * instance only if every one is found; otherwise it throws, naming the first missing id.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final Guideline screen1guide;

  @NonNull
  public final Guideline screen2guide;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMan, @NonNull Guideline screen1guide,
      @NonNull Guideline screen2guide) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMan = ivMan;
    this.screen1guide = screen1guide;
    this.screen2guide = screen2guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take LayoutParams from parent
    // without attaching the view. Attaching happens on the next line only when asked for, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the view that was not found; if
      // several are missing, this order decides which one is reported.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.screen1guide;
      Guideline screen1guide = ViewBindings.findChildViewById(rootView, id);
      if (screen1guide == null) {
        break missingId;
      }

      id = R.id.screen2guide;
      Guideline screen2guide = ViewBindings.findChildViewById(rootView, id);
      if (screen2guide == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, ivMan, screen1guide,
          screen2guide);
    }
    // getResourceName yields a full name of the form package:id/iv_logo, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
