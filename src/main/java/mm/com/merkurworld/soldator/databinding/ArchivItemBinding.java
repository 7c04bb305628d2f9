/*
 * Wraps an archive list item: the root ConstraintLayout, a MaterialCardView, an inner
 * ConstraintLayout, a LinearLayout and a separator View. inflate creates the layout and bind
 * resolves the children, stopping at the first missing id. The cvRoot field is not a separate
 * child: it is the root itself, so it and getRoot return the same object.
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

public final class ArchivItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cvRoot;

  @NonNull
  public final LinearLayout llDocumentsPostfach;

  @NonNull
  public final View separatorVPostfach;

  private ArchivItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout cvRoot,
      @NonNull LinearLayout llDocumentsPostfach, @NonNull View separatorVPostfach) {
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

  @NonNull
  public static ArchivItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but detached; attaching only happens when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.archiv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the current one so a break reports the
      // right name.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, never the root itself, so
      // cvRoot is taken by casting the root instead. This step leaves id unchanged and cannot
      // break; a root of the wrong type throws ClassCastException here.
      ConstraintLayout cvRoot = (ConstraintLayout) rootView;

      id = R.id.llDocumentsPostfach;
      LinearLayout llDocumentsPostfach = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsPostfach == null) {
        break missingId;
      }

      id = R.id.separatorVPostfach;
      // Typed as plain View, so the separator can be any kind of view in the layout.
      View separatorVPostfach = ViewBindings.findChildViewById(rootView, id);
      if (separatorVPostfach == null) {
        break missingId;
      }

      return new ArchivItemBinding((ConstraintLayout) rootView, cardView, contentLayout, cvRoot,
          llDocumentsPostfach, separatorVPostfach);
    }
    // Builds a message such as package:id/llDocumentsPostfach from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
