/*
 * Binds the contract-choice layout, holding its title TextView and an EpoxyRecyclerView. inflate
 * builds the view tree and delegates to bind. bind looks up both ids in order and either wraps
 * them with a ConstraintLayout root or throws, naming the first missing id.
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

public final class FragmentContractChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseContractTitle;

  /**
   * Typed as EpoxyRecyclerView: if the view carrying this id has some other type, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentContractChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseContractTitle, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.chooseContractTitle = chooseContractTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contract_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // The title is checked before the list. If both are absent, the error names
    // chooseContractTitle.
    missingId: {
      id = R.id.chooseContractTitle;
      TextView chooseContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseContractTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when both views exist. The root must be a ConstraintLayout or the cast throws.
      return new FragmentContractChoiceBinding((ConstraintLayout) rootView, chooseContractTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
