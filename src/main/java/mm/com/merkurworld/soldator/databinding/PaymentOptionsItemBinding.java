package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

/**
 * The type Payment options item binding.
 */
public final class PaymentOptionsItemBinding implements ViewBinding {
  /**
   * The root TextView is the only bound view, so rootView and optionName always hold the same
   * instance.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionName;

  private PaymentOptionsItemBinding(@NonNull TextView rootView, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate payment options item binding.
   *
   * @param inflater the inflater
   * @return the payment options item binding
   */
  @NonNull
  public static PaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate payment options item binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the payment options item binding
   */
  @NonNull
  public static PaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params while the caller chooses whether to add
    // it.
    View root = inflater.inflate(R.layout.payment_options_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind payment options item binding.
   *
   * @param rootView the root view
   * @return the payment options item binding
   */
  @NonNull
  public static PaymentOptionsItemBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite @NonNull, naming the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView optionName = (TextView) rootView;

    return new PaymentOptionsItemBinding((TextView) rootView, optionName);
  }
}
