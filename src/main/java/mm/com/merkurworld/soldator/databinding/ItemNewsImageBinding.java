/*
 * Wraps item_news_image, whose root is a single ImageView, so binding is just a null check and a
 * cast. inflate creates the view and calls bind, which stores that one view as both rootView and
 * tvContentImage.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same object as rootView. Setting an image through either field changes the same
   * view.
   */
  @NonNull
  public final ImageView tvContentImage;

  private ItemNewsImageBinding(@NonNull ImageView rootView, @NonNull ImageView tvContentImage) {
    this.rootView = rootView;
    this.tvContentImage = tvContentImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. An attachToParent of true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps null out of the @NonNull fields and fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView tvContentImage = (ImageView) rootView;
    return new ItemNewsImageBinding((ImageView) rootView, tvContentImage);
  }
}
