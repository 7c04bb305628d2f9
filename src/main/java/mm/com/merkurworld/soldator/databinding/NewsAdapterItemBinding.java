package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import mm.com.merkurworld.soldator.R;

/**
 * The type News adapter item binding.
 */
public final class NewsAdapterItemBinding implements ViewBinding {
  /**
   * The root ConstraintLayout is also exposed as newsLayout, so both fields hold the same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivNewsImage;

  @NonNull
  public final ConstraintLayout newsLayout;

  private NewsAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNewsImage, @NonNull ConstraintLayout newsLayout) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.newsLayout = newsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate news adapter item binding.
   *
   * @param inflater the inflater
   * @return the news adapter item binding
   */
  @NonNull
  public static NewsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate news adapter item binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the news adapter item binding
   */
  @NonNull
  public static NewsAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; adding happens only on request.
    View root = inflater.inflate(R.layout.news_adapter_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind news adapter item binding.
   *
   * @param rootView the root view
   * @return the news adapter item binding
   */
  @NonNull
  public static NewsAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the ID iv_news_image, while the field is named ivNewsImage; renaming the
      // ID in the layout breaks this lookup.
      ShapeableImageView ivNewsImage = ViewBindings.findChildViewById(rootView, R.id.iv_news_image);
      if (ivNewsImage == null) {
        id = R.id.iv_news_image;
        break missingId;
      }

      // The cast throws ClassCastException if the root of news_adapter_item is not a
      // ConstraintLayout.
      ConstraintLayout newsLayout = (ConstraintLayout) rootView;

      return new NewsAdapterItemBinding((ConstraintLayout) rootView, ivNewsImage, newsLayout);
    }
    // Reached only when iv_news_image is missing; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
