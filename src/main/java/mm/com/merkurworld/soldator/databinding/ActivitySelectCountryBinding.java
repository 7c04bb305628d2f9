/*
 * Provides the country selection layout's dropdown, progress bar and next-step button as fields of
 * a single binding. Construction goes through bind, which resolves the three ids under the root
 * and stops at the first one that is not found. The two inflate overloads differ only in whether a
 * parent supplies layout params and receives the inflated root.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.DropdownMenu;

/**
 * Binding for the country selection layout: the country dropdown, the progress and the next button.
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownMenu countryDropdown;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton tvNextStep;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView, @NonNull DropdownMenu countryDropdown, @NonNull ProgressBar progress, @NonNull MaterialButton tvNextStep) {
    this.rootView = rootView;
    this.countryDropdown = countryDropdown;
    this.progress = progress;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root. With true, the return value
    // would be the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.countryDropdown;
      DropdownMenu countryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropdown == null) {
        break missingId;
      }

      // The id only has to be unique within this tree, since the search starts at rootView.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      MaterialButton tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      return new ActivitySelectCountryBinding((ConstraintLayout) rootView, countryDropdown, progress, tvNextStep);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the id's
    // name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
