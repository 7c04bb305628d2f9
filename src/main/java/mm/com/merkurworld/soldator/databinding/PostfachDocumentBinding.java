/*
 * Holds typed references to the postfach_document layout, whose root is a ConstraintLayout. The
 * inflate methods produce that root and pass it to bind, which looks up the card, content layout,
 * document container and separator in order. If any is missing, bind throws a NullPointerException
 * naming the first missing ID. cvRoot is not looked up because it is the root itself, so it and
 * rootView are one object.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

/**
 * The type Postfach document binding.
 */
public final class PostfachDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same ConstraintLayout as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final LinearLayout llDocumentsPostfach;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorVPostfach;

  private PostfachDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cvRoot, @NonNull LinearLayout llDocumentsPostfach,
      @NonNull View separatorVPostfach) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.cvRoot = cvRoot;
    this.llDocumentsPostfach = llDocumentsPostfach;
    this.separatorVPostfach = separatorVPostfach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate postfach document binding.
   *
   * @param inflater the inflater
   * @return the postfach document binding
   */
  @NonNull
  public static PostfachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout is neither attached nor measured against parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate postfach document binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the postfach document binding
   */
  @NonNull
  public static PostfachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout root. When attachToParent is true,
    // the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.postfach_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind postfach document binding.
   *
   * @param rootView the root view
   * @return the postfach document binding
   */
  @NonNull
  public static PostfachDocumentBinding bind(@NonNull View rootView) {
    // Read only after a break, so it always holds the ID of the lookup that failed.
    int id;
    missingId: {
      // id is assigned only in the failure branch, which is enough because it is used only when
      // the block is left by a break.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout but cardView is
      // missing, the missing-ID exception is thrown first, and the ClassCastException never
      // happens.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      LinearLayout llDocumentsPostfach = ViewBindings.findChildViewById(rootView, R.id.llDocumentsPostfach);
      if (llDocumentsPostfach == null) {
        id = R.id.llDocumentsPostfach;
        break missingId;
      }

      View separatorVPostfach = ViewBindings.findChildViewById(rootView, R.id.separatorVPostfach);
      if (separatorVPostfach == null) {
        id = R.id.separatorVPostfach;
        break missingId;
      }

      // Reached only when all four child lookups returned views.
      return new PostfachDocumentBinding((ConstraintLayout) rootView, cardView, contentLayout,
          cvRoot, llDocumentsPostfach, separatorVPostfach);
    }
    // Builds the message from the resource name of the failed ID, for example the name of
    // R.id.separatorVPostfach if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
