/*
 * Binds the change-username layout into an object with typed final fields for an email input, a
 * button, an explanation text, an inner ConstraintLayout and six guidelines. The inflate overloads
 * inflate the layout resource and hand the tree to bind. bind can also be given a tree inflated
 * elsewhere. bind resolves the ten children one after another and builds the object only when
 * every one is found. Otherwise it throws a NullPointerException naming the first absent id.
 * getRoot then exposes the top-level ConstraintLayout for the host to display.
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

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.TextInputView;

public final class FragmentChangeUsernameBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor, and it returns the same object for the binding's
   * whole life.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout located by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomClip;

  @NonNull
  public final MaterialButton btnChangeUsername;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The inner guidelines are looked up like the outer ones, so removing any of the six from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEndInside;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartInside;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputView inputEmail;

  @NonNull
  public final TextView textExplanation;

  /**
   * Private, so every instance passes through bind's lookups first; the constructor only copies
   * references.
   */
  private FragmentChangeUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomClip, @NonNull MaterialButton btnChangeUsername,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndInside,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartInside, @NonNull Guideline guidelineTop,
      @NonNull TextInputView inputEmail, @NonNull TextView textExplanation) {
    this.rootView = rootView;
    this.bottomClip = bottomClip;
    this.btnChangeUsername = btnChangeUsername;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndInside = guidelineEndInside;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineStartInside = guidelineStartInside;
    this.guidelineTop = guidelineTop;
    this.inputEmail = inputEmail;
    this.textExplanation = textExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters on the resource's root element are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. When attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeUsernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id holding the failing id, skipping construction. For
    // example, with guidelineEnd present but guidelineEndInside absent, the error names
    // guidelineEndInside and inputEmail is never looked up.
    missingId: {
      id = R.id.bottomClip;
      ConstraintLayout bottomClip = ViewBindings.findChildViewById(rootView, id);
      if (bottomClip == null) {
        break missingId;
      }

      id = R.id.btnChangeUsername;
      MaterialButton btnChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUsername == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineEndInside;
      Guideline guidelineEndInside = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndInside == null) {
        break missingId;
      }

      id = R.id.guidelineMiddle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineStartInside;
      Guideline guidelineStartInside = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartInside == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      // The result is cast to TextInputView on assignment, so a different view class under this id
      // raises ClassCastException rather than a missing-view error.
      TextInputView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.textExplanation;
      TextView textExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textExplanation == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root is cast to ConstraintLayout last, so a
      // missing child is reported before a root of the wrong type.
      return new FragmentChangeUsernameBinding((ConstraintLayout) rootView, bottomClip,
          btnChangeUsername, guidelineEnd, guidelineEndInside, guidelineMiddle, guidelineStart,
          guidelineStartInside, guidelineTop, inputEmail, textExplanation);
    }
    // getResourceName turns the id left by the break into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
