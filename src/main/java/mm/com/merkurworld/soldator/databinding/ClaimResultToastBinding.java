/*
 * Wraps the claim result toast layout: a root ConstraintLayout with a close TextView, a status
 * ImageView and a status title TextView. inflate creates the layout and delegates to bind. bind
 * needs all three children and, if one is absent, throws with the name of the first missing id in
 * lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ClaimResultToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeStatus;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  private ClaimResultToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeStatus, @NonNull ImageView statusIcon,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.closeStatus = closeStatus;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimResultToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimResultToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the view LayoutParams from parent but
    // leaves it detached. Attaching is a separate step, taken only on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.claim_result_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimResultToastBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The check order decides the error: if both closeStatus and statusTitle are missing,
      // closeStatus is reported because it is checked first.
      id = R.id.closeStatus;
      TextView closeStatus = ViewBindings.findChildViewById(rootView, id);
      if (closeStatus == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Construction is reached only when all three lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ClaimResultToastBinding((ConstraintLayout) rootView, closeStatus, statusIcon,
          statusTitle);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
