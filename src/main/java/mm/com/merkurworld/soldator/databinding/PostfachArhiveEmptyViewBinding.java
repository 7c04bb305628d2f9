package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

/**
 * The type Postfach arhive empty view binding.
 */
public final class PostfachArhiveEmptyViewBinding implements ViewBinding {
  /**
   * This layout binds no child views; the binding only exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private PostfachArhiveEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate postfach arhive empty view binding.
   *
   * @param inflater the inflater
   * @return the postfach arhive empty view binding
   */
  @NonNull
  public static PostfachArhiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate postfach arhive empty view binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the postfach arhive empty view binding
   */
  @NonNull
  public static PostfachArhiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent supplies layout params; adding happens only when requested.
    View root = inflater.inflate(R.layout.postfach_arhive_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind postfach arhive empty view binding.
   *
   * @param rootView the root view
   * @return the postfach arhive empty view binding
   */
  @NonNull
  public static PostfachArhiveEmptyViewBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite @NonNull, naming the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of postfach_arhive_empty_view is not a
    // ConstraintLayout.
    return new PostfachArhiveEmptyViewBinding((ConstraintLayout) rootView);
  }
}
