/*
 * Gives typed access to the item_location layout: a ConstraintLayout root with a divider, four
 * icons and five AppCompat text views. The icons pair with the email, link, number and street
 * texts, and tvCityCountry has no icon of its own. Callers get an instance from inflate, which
 * builds the views and defers to bind, or from bind directly with an existing root. bind requires
 * all ten children and reports only the first one missing. The holder keeps final references and
 * no other state.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get View methods alone without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final ImageView streetIcon;

  /**
   * One of five text fields, and the only one without a matching icon field.
   */
  @NonNull
  public final AppCompatTextView tvCityCountry;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvStreetNo;

  private ItemLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView emailIcon, @NonNull ImageView linkIcon, @NonNull ImageView numberIcon,
      @NonNull ImageView streetIcon, @NonNull AppCompatTextView tvCityCountry,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvLink,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvStreetNo) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailIcon = emailIcon;
    this.linkIcon = linkIcon;
    this.numberIcon = numberIcon;
    this.streetIcon = streetIcon;
    this.tvCityCountry = tvCityCountry;
    this.tvEmail = tvEmail;
    this.tvLink = tvLink;
    this.tvNumber = tvNumber;
    this.tvStreetNo = tvStreetNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent. Without a parent, layout params come only from the
    // layout's own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Actual attachment happens below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Ten lookups run in declaration order, icons before texts. If emailIcon and tvEmail are
      // both absent, the error names emailIcon, since it is checked first. A view found under the
      // right id but of the wrong type fails with ClassCastException at its assignment instead.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.numberIcon;
      ImageView numberIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.streetIcon;
      ImageView streetIcon = ViewBindings.findChildViewById(rootView, id);
      if (streetIcon == null) {
        break missingId;
      }

      id = R.id.tvCityCountry;
      AppCompatTextView tvCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCountry == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStreetNo;
      AppCompatTextView tvStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetNo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemLocationBinding((ConstraintLayout) rootView, divider, emailIcon, linkIcon,
          numberIcon, streetIcon, tvCityCountry, tvEmail, tvLink, tvNumber, tvStreetNo);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
