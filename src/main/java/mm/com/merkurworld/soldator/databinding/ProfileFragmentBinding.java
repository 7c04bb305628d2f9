/*
 * Gives typed access to the seventeen child views of the profile fragment layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * finds every required child by ID in a fixed order and wraps them all in one instance whose
 * fields never change. Callers read the public final fields directly. If any child is missing,
 * bind throws a NullPointerException that names that child's resource; if the root is not a
 * ConstraintLayout, the cast in the final step fails instead.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewData;

  @NonNull
  public final MaterialCardView cardViewHeader;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwitchCompat eCommunicationSwitch;

  @NonNull
  public final ConstraintLayout eccomSwitchLayout;

  @NonNull
  public final TextView eccomSwitchText;

  @NonNull
  public final TextView labelMembershipCard;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorV;

  @NonNull
  public final Space spaceBelowPrivacy;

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
  public final TextView tvSelectItem;

  @NonNull
  public final TextView tvTaxNumber;

  /**
   * Private, so instances come only from bind, after every view has been found and none is null.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewData, @NonNull MaterialCardView cardViewHeader,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchCompat eCommunicationSwitch,
      @NonNull ConstraintLayout eccomSwitchLayout, @NonNull TextView eccomSwitchText,
      @NonNull TextView labelMembershipCard, @NonNull View separator, @NonNull View separatorV,
      @NonNull Space spaceBelowPrivacy, @NonNull TextView tvAccsessCode,
      @NonNull TextView tvBirthdate, @NonNull TextView tvDeliveryddress, @NonNull TextView tvEmail,
      @NonNull TextView tvPartnerNumber, @NonNull TextView tvSelectItem,
      @NonNull TextView tvTaxNumber) {
    this.rootView = rootView;
    this.cardViewData = cardViewData;
    this.cardViewHeader = cardViewHeader;
    this.contentLayout = contentLayout;
    this.eCommunicationSwitch = eCommunicationSwitch;
    this.eccomSwitchLayout = eccomSwitchLayout;
    this.eccomSwitchText = eccomSwitchText;
    this.labelMembershipCard = labelMembershipCard;
    this.separator = separator;
    this.separatorV = separatorV;
    this.spaceBelowPrivacy = spaceBelowPrivacy;
    this.tvAccsessCode = tvAccsessCode;
    this.tvBirthdate = tvBirthdate;
    this.tvDeliveryddress = tvDeliveryddress;
    this.tvEmail = tvEmail;
    this.tvPartnerNumber = tvPartnerNumber;
    this.tvSelectItem = tvSelectItem;
    this.tvTaxNumber = tvTaxNumber;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while leaving the view
    // detached; any attaching is done explicitly below, so the bound root is always the inflated
    // layout, never parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so breaking out leaves id pointing at the missing
    // view; if cardViewData and cardViewHeader are found but contentLayout is not, id holds
    // R.id.contentLayout and the thrown message names that resource.
    missingId: {
      id = R.id.cardViewData;
      MaterialCardView cardViewData = ViewBindings.findChildViewById(rootView, R.id.cardViewData);
      if (cardViewData == null) {
        break missingId;
      }

      id = R.id.cardViewHeader;
      MaterialCardView cardViewHeader = ViewBindings.findChildViewById(rootView, R.id.cardViewHeader);
      if (cardViewHeader == null) {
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

      id = R.id.eccomSwitchLayout;
      ConstraintLayout eccomSwitchLayout = ViewBindings.findChildViewById(rootView, R.id.eccomSwitchLayout);
      if (eccomSwitchLayout == null) {
        break missingId;
      }

      id = R.id.eccomSwitchText;
      TextView eccomSwitchText = ViewBindings.findChildViewById(rootView, R.id.eccomSwitchText);
      if (eccomSwitchText == null) {
        break missingId;
      }

      id = R.id.label_membership_card;
      TextView labelMembershipCard = ViewBindings.findChildViewById(rootView, R.id.label_membership_card);
      if (labelMembershipCard == null) {
        break missingId;
      }

      // separator and separatorV are separate IDs, each looked up and required on its own.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorV;
      View separatorV = ViewBindings.findChildViewById(rootView, R.id.separatorV);
      if (separatorV == null) {
        break missingId;
      }

      id = R.id.spaceBelowPrivacy;
      Space spaceBelowPrivacy = ViewBindings.findChildViewById(rootView, R.id.spaceBelowPrivacy);
      if (spaceBelowPrivacy == null) {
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

      // The resource ID is tv_select_item while the field is tvSelectItem; the field names are the
      // camelCase form of the snake_case IDs.
      id = R.id.tv_select_item;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, R.id.tv_select_item);
      if (tvSelectItem == null) {
        break missingId;
      }

      id = R.id.tvTaxNumber;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, R.id.tvTaxNumber);
      if (tvTaxNumber == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, cardViewData, cardViewHeader,
          contentLayout, eCommunicationSwitch, eccomSwitchLayout, eccomSwitchText,
          labelMembershipCard, separator, separatorV, spaceBelowPrivacy, tvAccsessCode, tvBirthdate,
          tvDeliveryddress, tvEmail, tvPartnerNumber, tvSelectItem, tvTaxNumber);
    }
    // getResourceName returns the full package:type/entry name, so the message reads as the prefix
    // followed by a name such as package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
