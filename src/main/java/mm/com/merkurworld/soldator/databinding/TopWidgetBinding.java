/*
 * Inflates the top_widget layout into a given parent and binds four views from it: a floating
 * action button, a card and two text views. The parent becomes the root returned by getRoot. bind
 * throws a NullPointerException naming the first id it cannot find, so every public field of a
 * returned binding is non-null.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class TopWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton floatingCloseButton;

  @NonNull
  public final MaterialCardView topWidgetCard;

  @NonNull
  public final TextView topWidgetText;

  @NonNull
  public final TextView topWidgetTitle;

  private TopWidgetBinding(@NonNull View rootView,
      @NonNull FloatingActionButton floatingCloseButton,
      @NonNull MaterialCardView topWidgetCard, @NonNull TextView topWidgetText,
      @NonNull TextView topWidgetTitle) {
    this.rootView = rootView;
    this.floatingCloseButton = floatingCloseButton;
    this.topWidgetCard = topWidgetCard;
    this.topWidgetText = topWidgetText;
    this.topWidgetTitle = topWidgetTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull gives no run-time guarantee. A null parent fails before
    // inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is not used. bind is run on parent, whose subtree now contains
    // the layout's views.
    inflater.inflate(R.layout.top_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static TopWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookups run in the order floatingCloseButton, topWidgetCard, topWidgetText,
      // topWidgetTitle. If both text views are missing, only topWidgetText is reported.
      id = R.id.floatingCloseButton;
      FloatingActionButton floatingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingCloseButton == null) {
        break missingId;
      }

      id = R.id.topWidgetCard;
      MaterialCardView topWidgetCard = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetCard == null) {
        break missingId;
      }

      id = R.id.topWidgetText;
      TextView topWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetText == null) {
        break missingId;
      }

      id = R.id.topWidgetTitle;
      TextView topWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetTitle == null) {
        break missingId;
      }

      return new TopWidgetBinding(rootView, floatingCloseButton, topWidgetCard, topWidgetText,
          topWidgetTitle);
    }
    // Turns the int id back into its full resource name, for example one ending in
    // id/topWidgetTitle, so the failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
