/*
 * Maps the fragment_insurance layout onto ten typed fields: three MaterialButtons, a
 * MaterialCardView, two ImageViews, a Guideline and three TextViews. Callers create it through
 * inflate or bind. bind resolves children in the order of the constructor's parameters, stopping
 * at the first absent one and throwing with its resource name, so a returned instance never holds
 * a null. getRoot then exposes the ConstraintLayout root for attaching or returning as a view.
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
import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class FragmentInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final MaterialButton claimsDod;

  @NonNull
  public final MaterialButton claimsDzo;

  @NonNull
  public final MaterialButton claimsHistory;

  @NonNull
  public final MaterialCardView dzoCardView;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameOnCard;

  @NonNull
  public final TextView nextDetails;

  private FragmentInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardLabel, @NonNull MaterialButton claimsDod,
      @NonNull MaterialButton claimsDzo, @NonNull MaterialButton claimsHistory,
      @NonNull MaterialCardView dzoCardView, @NonNull ImageView forwardArrow,
      @NonNull Guideline guideline4, @NonNull ImageView logo, @NonNull TextView nameOnCard,
      @NonNull TextView nextDetails) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.claimsDod = claimsDod;
    this.claimsDzo = claimsDzo;
    this.claimsHistory = claimsHistory;
    this.dzoCardView = dzoCardView;
    this.forwardArrow = forwardArrow;
    this.guideline4 = guideline4;
    this.logo = logo;
    this.nameOnCard = nameOnCard;
    this.nextDetails = nextDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params; the three-argument
    // overload with a parent supplies them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout root rather than the parent. Attaching is
    // done afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Reassigning id before each lookup lets the shared error path name the exact view. For
      // example, with card_label and claims_dod present but claims_dzo absent, id is
      // R.id.claims_dzo at the break.
      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.claims_dod;
      MaterialButton claimsDod = ViewBindings.findChildViewById(rootView, id);
      if (claimsDod == null) {
        break missingId;
      }

      id = R.id.claims_dzo;
      MaterialButton claimsDzo = ViewBindings.findChildViewById(rootView, id);
      if (claimsDzo == null) {
        break missingId;
      }

      id = R.id.claims_history;
      MaterialButton claimsHistory = ViewBindings.findChildViewById(rootView, id);
      if (claimsHistory == null) {
        break missingId;
      }

      id = R.id.dzo_card_view;
      MaterialCardView dzoCardView = ViewBindings.findChildViewById(rootView, id);
      if (dzoCardView == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // The Guideline is required like every other child; removing it from the layout makes each
      // bind of this layout throw.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.logo;
      // Assigning to an ImageView local casts the found view, so a different view class with this
      // id throws ClassCastException rather than the missing-view error.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_on_card;
      TextView nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
        break missingId;
      }

      id = R.id.next_details;
      TextView nextDetails = ViewBindings.findChildViewById(rootView, id);
      if (nextDetails == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all ten children have been found.
      return new FragmentInsuranceBinding((ConstraintLayout) rootView, cardLabel, claimsDod,
          claimsDzo, claimsHistory, dzoCardView, forwardArrow, guideline4, logo, nameOnCard,
          nextDetails);
    }
    // Reached only by a break; the message is built from the resource name of the id assigned
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
