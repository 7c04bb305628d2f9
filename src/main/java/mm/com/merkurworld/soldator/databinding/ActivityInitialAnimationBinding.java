/*
 * Wraps the intro layout's views in one object, so callers reach the button, the content block and
 * the animation through fields instead of id lookups. Both inflate overloads end in bind, which
 * finds each required child by id and then either builds the binding or throws naming the first id
 * it could not find. The root must be a ConstraintLayout, because bind casts it without checking.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;

/**
 * Binding for the intro layout: the Lottie animation and the content with the get-started button.
 */
public final class ActivityInitialAnimationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the single accessor the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private ActivityInitialAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGetStarted, @NonNull ConstraintLayout clMainContent, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.clMainContent = clMainContent;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root. With true, the inflater
    // would return the parent instead, and bind would then search and cast the wrong view. parent
    // is still passed so that the root gets its layout params from it.
    View root = inflater.inflate(R.layout.activity_initial_animation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialAnimationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clMainContent;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything but a
      // ConstraintLayout.
      return new ActivityInitialAnimationBinding((ConstraintLayout) rootView, btnGetStarted, clMainContent, lottieAnimationView);
    }
    // id still holds the lookup that failed. For example, if both btnGetStarted and
    // lottieAnimationView are absent, only btnGetStarted is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
