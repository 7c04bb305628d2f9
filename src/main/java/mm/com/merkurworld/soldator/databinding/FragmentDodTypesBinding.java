/*
 * Binds the root of the fragment_dod_types layout to typed references for nine of its views: text
 * views, two buttons, a card, two images and a Guideline. The private constructor is reached only
 * from bind, and both inflate overloads end by calling bind on the freshly inflated root. bind
 * fetches the views in a fixed order and fails on the first one missing from the hierarchy, so a
 * partly populated binding cannot exist.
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

public final class FragmentDodTypesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and non-null once construction finishes, so callers need no
   * null checks.
   */
  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final MaterialButton claimsDodByChoice;

  @NonNull
  public final MaterialButton claimsDodByIndication;

  @NonNull
  public final MaterialCardView dzoCardView;

  @NonNull
  public final ImageView forwardArrow;

  /**
   * The Guideline is held like every other field and is required: bind throws if guideline4 is
   * absent, even though nothing else in this class reads it.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameOnCard;

  @NonNull
  public final TextView nextDetails;

  /**
   * Arguments arrive in the order bind finds them, so a new view needs a matching parameter here,
   * an assignment, and a lookup plus argument in bind.
   */
  private FragmentDodTypesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardLabel,
      @NonNull MaterialButton claimsDodByChoice, @NonNull MaterialButton claimsDodByIndication,
      @NonNull MaterialCardView dzoCardView, @NonNull ImageView forwardArrow,
      @NonNull Guideline guideline4, @NonNull ImageView logo, @NonNull TextView nameOnCard,
      @NonNull TextView nextDetails) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.claimsDodByChoice = claimsDodByChoice;
    this.claimsDodByIndication = claimsDodByIndication;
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

  /**
   * Convenience overload for callers with no parent view; it delegates with null and false.
   */
  @NonNull
  public static FragmentDodTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentDodTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects;
    // when the caller asks, attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_dod_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned whether or not the root was attached, so the caller always
    // gets the binding rather than the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDodTypesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept in 'id' for the error message.
    int id;
    // Because id is assigned before each lookup, it always holds the failing id after a break. For
    // example, if card_label and both buttons are found but dzo_card_view is not, the exception
    // names dzo_card_view.
    missingId: {
      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.claims_dod_byChoice;
      MaterialButton claimsDodByChoice = ViewBindings.findChildViewById(rootView, id);
      if (claimsDodByChoice == null) {
        break missingId;
      }

      id = R.id.claims_dod_byIndication;
      MaterialButton claimsDodByIndication = ViewBindings.findChildViewById(rootView, id);
      if (claimsDodByIndication == null) {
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
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.logo;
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

      // Runs only after all nine lookups return non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentDodTypesBinding((ConstraintLayout) rootView, cardLabel,
          claimsDodByChoice, claimsDodByIndication, dzoCardView, forwardArrow, guideline4, logo,
          nameOnCard, nextDetails);
    }
    // Turns the integer id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
