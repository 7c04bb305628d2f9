/*
 * Holds typed references to the four child views of the profile details header layout, so callers
 * can reach them without repeated lookups. inflate adds the layout's views straight into the given
 * parent and passes that parent to bind, so the parent itself becomes the binding's root. bind
 * finds each required child by ID in a fixed order and builds the binding only when all four
 * exist; otherwise it throws, naming the first ID it could not find.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ProfileDetailsHeaderBinding implements ViewBinding {
  /**
   * This is either the view passed to bind or, through inflate, the parent the layout was added
   * into; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvSelectItem;

  private ProfileDetailsHeaderBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView ivArrow, @NonNull View separator, @NonNull TextView tvSelectItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.separator = separator;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the lookups
    // that follow search parent.
    inflater.inflate(R.layout.profile_details_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // if cardView is found but iv_arrow is not, the message ends with the resource name of
    // iv_arrow.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_select_item;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, R.id.tv_select_item);
      if (tvSelectItem == null) {
        break missingId;
      }

      return new ProfileDetailsHeaderBinding(rootView, cardView, ivArrow, separator, tvSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
