/*
 * Gives typed access to the eleven child views of the profile personal item layout. inflate adds
 * the layout's views directly into the required parent and binds against that parent, so the
 * parent becomes the root. bind can also be called on a view that already exists. Lookups run in a
 * fixed order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException. Unlike the two fragment bindings, this one keeps its root as a plain View
 * and never casts it.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ProfilePersonalItemBinding implements ViewBinding {
  /**
   * Holds either the parent given to inflate or the view given to bind; it has no type requirement
   * beyond View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat eCommunicationSwitch;

  @NonNull
  public final TextView labelMembershipCard;

  @NonNull
  public final View separatorV;

  @NonNull
  public final TextView tvAccsessCode;

  @NonNull
  public final TextView tvBirthdate;

  @NonNull
  public final TextView tvDeliveryddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPartnerNumber;

  @NonNull
  public final TextView tvTaxNumber;

  /**
   * Private, so instances are made only by bind, once all eleven views have been found.
   */
  private ProfilePersonalItemBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat eCommunicationSwitch,
      @NonNull TextView labelMembershipCard, @NonNull View separatorV,
      @NonNull TextView tvAccsessCode, @NonNull TextView tvBirthdate,
      @NonNull TextView tvDeliveryddress, @NonNull TextView tvEmail,
      @NonNull TextView tvPartnerNumber, @NonNull TextView tvTaxNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.eCommunicationSwitch = eCommunicationSwitch;
    this.labelMembershipCard = labelMembershipCard;
    this.separatorV = separatorV;
    this.tvAccsessCode = tvAccsessCode;
    this.tvBirthdate = tvBirthdate;
    this.tvDeliveryddress = tvDeliveryddress;
    this.tvEmail = tvEmail;
    this.tvPartnerNumber = tvPartnerNumber;
    this.tvTaxNumber = tvTaxNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views into parent, and bind then searches parent for them,
    // so the returned binding's root is the caller's own container.
    inflater.inflate(R.layout.profile_personal_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilePersonalItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view; if cardView
    // and contentLayout are found but eCommunicationSwitch is not, the message names
    // R.id.eCommunicationSwitch.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eCommunicationSwitch;
      SwitchCompat eCommunicationSwitch = ViewBindings.findChildViewById(rootView, R.id.eCommunicationSwitch);
      if (eCommunicationSwitch == null) {
        break missingId;
      }

      // The resource ID is label_membership_card while the field is labelMembershipCard;
      // snake_case IDs become camelCase fields.
      id = R.id.label_membership_card;
      TextView labelMembershipCard = ViewBindings.findChildViewById(rootView, R.id.label_membership_card);
      if (labelMembershipCard == null) {
        break missingId;
      }

      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, R.id.separatorV);
      if (separatorV == null) {
        break missingId;
      }

      id = R.id.tvAccsessCode;
      TextView tvAccsessCode = ViewBindings.findChildViewById(rootView, R.id.tvAccsessCode);
      if (tvAccsessCode == null) {
        break missingId;
      }

      id = R.id.tvBirthdate;
      TextView tvBirthdate = ViewBindings.findChildViewById(rootView, R.id.tvBirthdate);
      if (tvBirthdate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryddress;
      TextView tvDeliveryddress = ViewBindings.findChildViewById(rootView, R.id.tvDeliveryddress);
      if (tvDeliveryddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPartnerNumber;
      TextView tvPartnerNumber = ViewBindings.findChildViewById(rootView, R.id.tvPartnerNumber);
      if (tvPartnerNumber == null) {
        break missingId;
      }

      id = R.id.tvTaxNumber;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, R.id.tvTaxNumber);
      if (tvTaxNumber == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View whose descendants carry all eleven IDs can
      // be bound.
      return new ProfilePersonalItemBinding(rootView, cardView, contentLayout, eCommunicationSwitch,
          labelMembershipCard, separatorV, tvAccsessCode, tvBirthdate, tvDeliveryddress, tvEmail,
          tvPartnerNumber, tvTaxNumber);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a name such as
    // package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
