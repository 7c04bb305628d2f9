/*
 * Binds the person choice layout to its title TextView and its Epoxy RecyclerView. The inflate
 * overloads inflate R.layout.fragment_person_choice and pass the root to bind, which finds both
 * views in order and throws for the first one missing.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import mm.com.merkurworld.soldator.R;

public final class FragmentPersonChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choosePersonTitle;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private FragmentPersonChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choosePersonTitle, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.choosePersonTitle = choosePersonTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id of that view is reported below.
    int id;
    missingId: {
      id = R.id.choosePersonTitle;
      TextView choosePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPersonChoiceBinding((ConstraintLayout) rootView, choosePersonTitle,
          recyclerView);
    }
    // id still holds the id of the failed lookup, and it is converted into a resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
