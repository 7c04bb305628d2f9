/*
 * Creates or binds the view_background_with_logo layout, whose root is a ConstraintLayout, and
 * exposes the one Guideline it looks up by id. inflate creates the root without attaching it,
 * optionally adds it to parent, and passes it to bind. bind fails with the guideline's resource
 * name if the guideline is absent.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ViewBackgroundWithLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineMiddle;

  private ViewBackgroundWithLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMiddle) {
    this.rootView = rootView;
    this.guidelineMiddle = guidelineMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Attaching is left to the
    // addView below, so the view returned here is the inflated root itself.
    View root = inflater.inflate(R.layout.view_background_with_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundWithLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws a
      // ClassCastException even when the guideline is found.
      return new ViewBackgroundWithLogoBinding((ConstraintLayout) rootView, guidelineMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
