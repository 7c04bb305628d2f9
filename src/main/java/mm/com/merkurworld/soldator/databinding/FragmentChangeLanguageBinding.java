/*
 * Gives typed access to the change-language layout's views: a country dropdown, a save button, a
 * title, an image and three guidelines. Callers either use one of the two inflate methods, which
 * create the view tree and pass it on, or call bind on an existing tree. In both cases bind is the
 * only route to the private constructor. An instance exists only if all seven children were found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.DropdownBigMenu;

public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownBigMenu countryDropdown;

  /**
   * Guidelines are required like any other child: a layout lacking one makes bind throw even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineImage;

  @NonNull
  public final Guideline guidelineimageVertical;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final MaterialButton saveLanguage;

  @NonNull
  public final TextView titleCountry;

  private FragmentChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownBigMenu countryDropdown, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineImage, @NonNull Guideline guidelineimageVertical,
      @NonNull ImageView ivMan, @NonNull MaterialButton saveLanguage,
      @NonNull TextView titleCountry) {
    this.rootView = rootView;
    this.countryDropdown = countryDropdown;
    this.guidelineCenter = guidelineCenter;
    this.guidelineImage = guidelineImage;
    this.guidelineimageVertical = guidelineimageVertical;
    this.ivMan = ivMan;
    this.saveLanguage = saveLanguage;
    this.titleCountry = titleCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the resource are not applied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent. Attaching
    // is done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out skips construction and leaves id set to the id that failed. With
    // country_dropdown present but guidelineCenter missing, the message names guidelineCenter and
    // no later id is looked up.
    missingId: {
      id = R.id.country_dropdown;
      // The lookup result is cast to DropdownBigMenu at this assignment, so a view of another
      // class under this id fails with ClassCastException instead of reaching the null check.
      DropdownBigMenu countryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropdown == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineImage;
      Guideline guidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      id = R.id.guidelineimageVertical;
      Guideline guidelineimageVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineimageVertical == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.save_language;
      MaterialButton saveLanguage = ViewBindings.findChildViewById(rootView, id);
      if (saveLanguage == null) {
        break missingId;
      }

      id = R.id.titleCountry;
      TextView titleCountry = ViewBindings.findChildViewById(rootView, id);
      if (titleCountry == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets every public
      // field keep its non-null contract.
      return new FragmentChangeLanguageBinding((ConstraintLayout) rootView, countryDropdown,
          guidelineCenter, guidelineImage, guidelineimageVertical, ivMan, saveLanguage,
          titleCountry);
    }
    // getResourceName resolves the numeric id to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
