/*
 * Binds the claims layout, giving typed access to an add-photo button, a continue button, two text
 * views, a photo RecyclerView and a Space below the list. The inflate overloads turn the layout
 * into views and pass the root to bind. bind finds all six children by id in declaration order and
 * builds the binding only when every one exists; otherwise it throws with the first missing id's
 * resource name. Every field is final and set once in the private constructor.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentClaimsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPhoto;

  @NonNull
  public final MaterialButton claimContinue;

  @NonNull
  public final TextView claimInstructions;

  @NonNull
  public final TextView claimTitle;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * A Space draws nothing, yet it is still required: removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space spaceBelowPhotoList;

  private FragmentClaimsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPhoto, @NonNull MaterialButton claimContinue,
      @NonNull TextView claimInstructions, @NonNull TextView claimTitle,
      @NonNull RecyclerView rvPhotoList, @NonNull Space spaceBelowPhotoList) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.claimContinue = claimContinue;
    this.claimInstructions = claimInstructions;
    this.claimTitle = claimTitle;
    this.rvPhotoList = rvPhotoList;
    this.spaceBelowPhotoList = spaceBelowPhotoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root is returned detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Several ids use underscore forms such as add_photo and claim_continue, while the fields are
    // camelCase. Example: if claim_title and rvPhotoList are both missing, the message names
    // claim_title, because it is checked first.
    missingId: {
      id = R.id.add_photo;
      FloatingActionButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.claim_continue;
      MaterialButton claimContinue = ViewBindings.findChildViewById(rootView, id);
      if (claimContinue == null) {
        break missingId;
      }

      id = R.id.claim_instructions;
      TextView claimInstructions = ViewBindings.findChildViewById(rootView, id);
      if (claimInstructions == null) {
        break missingId;
      }

      id = R.id.claim_title;
      TextView claimTitle = ViewBindings.findChildViewById(rootView, id);
      if (claimTitle == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.spaceBelowPhotoList;
      Space spaceBelowPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowPhotoList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentClaimsBinding((ConstraintLayout) rootView, addPhoto, claimContinue,
          claimInstructions, claimTitle, rvPhotoList, spaceBelowPhotoList);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
