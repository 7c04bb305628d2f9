package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

/**
 * The type Person item view binding.
 */
public final class PersonItemViewBinding implements ViewBinding {
  /**
   * The layout is merged into the given parent, so rootView is the parent, not a card of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvPerson;

  private PersonItemViewBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate person item view binding.
   *
   * @param inflater    the inflater
   * @param parent      the parent
   * @return the person item view binding
   */
  @NonNull
  public static PersonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added straight to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views directly to parent.
    inflater.inflate(R.layout.person_item_view, parent);
    // Binding on parent means an earlier cardView or tv_person already in parent may be found
    // first.
    return bind(parent);
  }

  /**
   * Bind person item view binding.
   *
   * @param rootView the root view
   * @return the person item view binding
   */
  @NonNull
  public static PersonItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both cardView and tv_person are required; the first one absent ends the block.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      // The lookup uses the ID tv_person, while the field is named tvPerson.
      TextView tvPerson = ViewBindings.findChildViewById(rootView, R.id.tv_person);
      if (tvPerson == null) {
        id = R.id.tv_person;
        break missingId;
      }

      return new PersonItemViewBinding(rootView, cardView, tvPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
