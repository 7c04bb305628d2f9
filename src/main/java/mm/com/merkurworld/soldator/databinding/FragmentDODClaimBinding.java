/*
 * Binds the layout fragment_d_o_d_claim, giving typed access to an add-photo button, a continue
 * button, an instruction text, a learn-more text, a photo RecyclerView, a trailing Space and a
 * step-count text. The inflate overloads turn the layout into views and hand the root to bind.
 * bind looks up seven ids in a fixed order and constructs the binding only when every view exists;
 * otherwise it throws with the first missing id's resource name. Every field is final, set once in
 * the private constructor.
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

public final class FragmentDODClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPhoto;

  @NonNull
  public final MaterialButton claimContinue;

  @NonNull
  public final TextView claimInstructionsIndication;

  @NonNull
  public final TextView learnMoreInfo;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * A Space draws nothing but is still required, so bind fails if the layout drops it.
   */
  @NonNull
  public final Space spaceBelowPhotoList;

  @NonNull
  public final TextView tvStepCount;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private FragmentDODClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPhoto, @NonNull MaterialButton claimContinue,
      @NonNull TextView claimInstructionsIndication, @NonNull TextView learnMoreInfo,
      @NonNull RecyclerView rvPhotoList, @NonNull Space spaceBelowPhotoList,
      @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.claimContinue = claimContinue;
    this.claimInstructionsIndication = claimInstructionsIndication;
    this.learnMoreInfo = learnMoreInfo;
    this.rvPhotoList = rvPhotoList;
    this.spaceBelowPhotoList = spaceBelowPhotoList;
    this.tvStepCount = tvStepCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDODClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDODClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_d_o_d_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDODClaimBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Lookups run in declaration order, and the first null exits the block. Example: if
    // learn_more_info and tvStepCount are both absent, the error names learn_more_info, the fourth
    // id checked, and tvStepCount is never looked up.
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

      // The id claim_instructions_indication maps to the field claimInstructionsIndication; the
      // other underscore ids are camelCased the same way.
      id = R.id.claim_instructions_indication;
      TextView claimInstructionsIndication = ViewBindings.findChildViewById(rootView, id);
      if (claimInstructionsIndication == null) {
        break missingId;
      }

      id = R.id.learn_more_info;
      TextView learnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreInfo == null) {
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

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentDODClaimBinding((ConstraintLayout) rootView, addPhoto, claimContinue,
          claimInstructionsIndication, learnMoreInfo, rvPhotoList, spaceBelowPhotoList,
          tvStepCount);
    }
    // The name is resolved only on failure and reported as the full package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
