/*
 * Wraps the country_adapter_item layout, whose root is itself the country name TextView, so
 * getRoot() and tvCountryName return the same view. inflate creates it unattached, optionally adds
 * it to the parent, and bind casts it.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.com.merkurworld.soldator.R;

public final class CountryAdapterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCountryName;

  private CountryAdapterItemBinding(@NonNull TextView rootView, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryAdapterItemBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this null check and the cast to TextView are its only
    // validation. The cast throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCountryName = (TextView) rootView;

    return new CountryAdapterItemBinding((TextView) rootView, tvCountryName);
  }
}
