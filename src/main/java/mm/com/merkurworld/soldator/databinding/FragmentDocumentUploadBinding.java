/*
 * Binds an inflated fragment_document_upload layout and keeps typed references to seven of its
 * views, so callers can reach them without looking them up again. Callers get an instance in one
 * of two ways: an inflate overload inflates the layout and passes the root to bind, or bind is
 * called directly on a view the caller already inflated. bind looks up each view by id. It then
 * either builds the instance through the private constructor or throws an exception naming the
 * first id it could not find.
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

public final class FragmentDocumentUploadBinding implements ViewBinding {
  /**
   * Root view that bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is non-null, because bind throws
   * before construction whenever a lookup returns null.
   */
  @NonNull
  public final FloatingActionButton addPhoto;

  @NonNull
  public final MaterialButton claimContinue;

  @NonNull
  public final TextView documentUploadInstructions;

  @NonNull
  public final TextView learnMoreInfo;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final Space spaceBelowPhotoList;

  @NonNull
  public final TextView tvExplaintionTitle;

  private FragmentDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPhoto, @NonNull MaterialButton claimContinue,
      @NonNull TextView documentUploadInstructions, @NonNull TextView learnMoreInfo,
      @NonNull RecyclerView rvPhotoList, @NonNull Space spaceBelowPhotoList,
      @NonNull TextView tvExplaintionTitle) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.claimContinue = claimContinue;
    this.documentUploadInstructions = documentUploadInstructions;
    this.learnMoreInfo = learnMoreInfo;
    this.rvPhotoList = rvPhotoList;
    this.spaceBelowPhotoList = spaceBelowPhotoList;
    this.tvExplaintionTitle = tvExplaintionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from one and is not attached anywhere.
   */
  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so that it can build the root's layout params even when
   * attachToParent is false; parent must be non-null whenever attachToParent is true, because it
   * is then dereferenced.
   */
  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because an attaching inflate returns the parent rather
    // than the new view, and it is the new view that must reach bind.
    View root = inflater.inflate(R.layout.fragment_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentUploadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept in 'id' for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. With add_photo present and
    // claim_continue absent, id ends as R.id.claim_continue, and the later ids are never checked.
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

      id = R.id.document_upload_instructions;
      TextView documentUploadInstructions = ViewBindings.findChildViewById(rootView, id);
      if (documentUploadInstructions == null) {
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

      id = R.id.tvExplaintionTitle;
      TextView tvExplaintionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExplaintionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDocumentUploadBinding((ConstraintLayout) rootView, addPhoto, claimContinue,
          documentUploadInstructions, learnMoreInfo, rvPhotoList, spaceBelowPhotoList,
          tvExplaintionTitle);
    }
    // getResourceName yields a full name of the form package:id/entry, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
