/*
 * Creates or binds a whats_new_adapter_item hierarchy: a ConstraintLayout root holding one
 * ImageView looked up by the id iv_whats_new_image. inflate builds a detached root, attaches it to
 * parent only on request, and passes it to bind.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class WhatsNewAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWhatsNewImage;

  private WhatsNewAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWhatsNewImage) {
    this.rootView = rootView;
    this.ivWhatsNewImage = ivWhatsNewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so this returns the new root itself. A non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.whats_new_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.iv_whats_new_image;
      ImageView ivWhatsNewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNewImage == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root. A root of another type passes the image lookup and
      // then throws a ClassCastException here.
      return new WhatsNewAdapterItemBinding((ConstraintLayout) rootView, ivWhatsNewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
