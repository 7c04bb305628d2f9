/*
 * Wraps the check-email layout's view tree so callers get each required child as a typed, non-null
 * field. Both inflate overloads turn the layout resource into views and pass the root to bind.
 * bind looks up eight children by id in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. A binding only holds references set once in the
 * constructor, so it reflects exactly the tree given to bind.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentCheckEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which is the view
   * callers hand to whatever displays the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenEmailApp;

  /**
   * The four Guideline fields are ConstraintLayout positioning anchors rather than visible
   * content. bind still fails if any of them is absent.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivEmailInbox;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so an instance only comes from bind, and only after every lookup has succeeded.
   */
  private FragmentCheckEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenEmailApp, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivEmailInbox,
      @NonNull TextView tvExplanation, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnOpenEmailApp = btnOpenEmailApp;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivEmailInbox = ivEmailInbox;
    this.tvExplanation = tvExplanation;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the layout_ attributes
    // on its root element have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so parent only supplies LayoutParams and
    // attaching is done explicitly below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Labeled block: each lookup that returns null breaks out to the throw below, so the return is
    // reached only when all eight views were found. Example: if guidelineMiddle and tvHeading are
    // both absent, checking stops at guidelineMiddle, and that is the id named in the error.
    missingId: {
      id = R.id.btnOpenEmailApp;
      // findChildViewById searches the descendants of rootView, so rootView itself never counts as
      // a match.
      MaterialButton btnOpenEmailApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenEmailApp == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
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

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivEmailInbox;
      ImageView ivEmailInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailInbox == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentCheckEmailBinding((ConstraintLayout) rootView, btnOpenEmailApp,
          guidelineEnd, guidelineMiddle, guidelineStart, guidelineTop, ivEmailInbox, tvExplanation,
          tvHeading);
    }
    // getResourceName returns the full package:type/entry name, so the message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
