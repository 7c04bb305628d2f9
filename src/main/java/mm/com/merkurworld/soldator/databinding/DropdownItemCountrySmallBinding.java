/*
 * Binds the dropdown_item_country_small layout, a single TextView root with no child fields, so
 * getRoot() is the only way to reach the view. The inflate overloads build it without attaching,
 * add it to the parent when attachToParent is true, and pass it to bind.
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

public final class DropdownItemCountrySmallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DropdownItemCountrySmallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemCountrySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemCountrySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item_country_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemCountrySmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type, so any root other than a TextView throws
    // ClassCastException here.
    return new DropdownItemCountrySmallBinding((TextView) rootView);
  }
}
