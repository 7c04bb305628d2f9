/*
 * Binds the root of the fragment_dzocard_croatia layout to typed references for sixteen of its
 * views: one ImageView and fifteen TextViews. bind is the single place that turns a view hierarchy
 * into an instance; the two inflate overloads inflate the layout and then delegate to it, and the
 * constructor is private. bind searches under the given root for each id in turn and builds the
 * binding only when every view is found; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class FragmentDzocardCroatiaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardBarcode is the only non-text view here, so a layout change that turns it into another view
   * type must also change this field and its lookup.
   */
  @NonNull
  public final ImageView cardBarcode;

  @NonNull
  public final TextView cardDzoTitle;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView mboLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView oibLabel;

  @NonNull
  public final TextView policyLabel;

  @NonNull
  public final TextView programLabel;

  /**
   * These fields are assigned once and never reassigned, and bind guarantees that each is non-null
   * before the constructor runs.
   */
  @NonNull
  public final TextView tvCardNumberDZO;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvMBO;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOIB;

  @NonNull
  public final TextView tvPolicyNumber;

  @NonNull
  public final TextView tvType;

  /**
   * Fifteen parameters share the type TextView, so swapping two arguments in bind still compiles
   * but silently binds the wrong views; the argument order in bind must match this parameter list
   * exactly.
   */
  private FragmentDzocardCroatiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBarcode, @NonNull TextView cardDzoTitle, @NonNull TextView cardLabel,
      @NonNull TextView dateLabel, @NonNull TextView mboLabel, @NonNull TextView nameLabel,
      @NonNull TextView oibLabel, @NonNull TextView policyLabel, @NonNull TextView programLabel,
      @NonNull TextView tvCardNumberDZO, @NonNull TextView tvExpiryDate, @NonNull TextView tvMBO,
      @NonNull TextView tvName, @NonNull TextView tvOIB, @NonNull TextView tvPolicyNumber,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardBarcode = cardBarcode;
    this.cardDzoTitle = cardDzoTitle;
    this.cardLabel = cardLabel;
    this.dateLabel = dateLabel;
    this.mboLabel = mboLabel;
    this.nameLabel = nameLabel;
    this.oibLabel = oibLabel;
    this.policyLabel = policyLabel;
    this.programLabel = programLabel;
    this.tvCardNumberDZO = tvCardNumberDZO;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMBO = tvMBO;
    this.tvName = tvName;
    this.tvOIB = tvOIB;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDzocardCroatiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDzocardCroatiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the inflated root itself; attaching,
    // when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dzocard_croatia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDzocardCroatiaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept in 'id' for the error message.
    int id;
    // Lookups follow the order cardBarcode, card_dzo_title, card_label and onward to tvType. Each
    // one sets id first, so after a break id names the first view that was not found, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.cardBarcode;
      ImageView cardBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cardBarcode == null) {
        break missingId;
      }

      id = R.id.card_dzo_title;
      TextView cardDzoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardDzoTitle == null) {
        break missingId;
      }

      // card_label is also looked up by FragmentDodTypesBinding; the search is limited to views
      // under rootView, so the shared id resolves to this layout's view.
      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.mbo_label;
      TextView mboLabel = ViewBindings.findChildViewById(rootView, id);
      if (mboLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.oib_label;
      TextView oibLabel = ViewBindings.findChildViewById(rootView, id);
      if (oibLabel == null) {
        break missingId;
      }

      id = R.id.policy_label;
      TextView policyLabel = ViewBindings.findChildViewById(rootView, id);
      if (policyLabel == null) {
        break missingId;
      }

      id = R.id.program_label;
      TextView programLabel = ViewBindings.findChildViewById(rootView, id);
      if (programLabel == null) {
        break missingId;
      }

      id = R.id.tvCardNumberDZO;
      TextView tvCardNumberDZO = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberDZO == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvMBO;
      TextView tvMBO = ViewBindings.findChildViewById(rootView, id);
      if (tvMBO == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOIB;
      TextView tvOIB = ViewBindings.findChildViewById(rootView, id);
      if (tvOIB == null) {
        break missingId;
      }

      id = R.id.tvPolicyNumber;
      TextView tvPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All sixteen lookups succeeded to reach this line; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentDzocardCroatiaBinding((ConstraintLayout) rootView, cardBarcode,
          cardDzoTitle, cardLabel, dateLabel, mboLabel, nameLabel, oibLabel, policyLabel,
          programLabel, tvCardNumberDZO, tvExpiryDate, tvMBO, tvName, tvOIB, tvPolicyNumber, tvType);
    }
    // Converts the failing integer id into its package:id/entry name so that the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
