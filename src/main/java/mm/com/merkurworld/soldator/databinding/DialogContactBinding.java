/*
 * Gives typed access to the views of the dialog_contact layout under a ConstraintLayout root:
 * close and send buttons, subject and message fields, a progress bar and the card holding the main
 * content. Either inflate overload builds the layout without attaching it, adds it to the parent
 * on request, and passes the new root to bind. bind resolves the six children by id one after
 * another and builds the binding only if every one is present. Otherwise it throws, naming the
 * first missing id.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mm.com.merkurworld.soldator.R;

public final class DialogContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView vMainContent;

  private DialogContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnClose, @NonNull Button btnSend, @NonNull EditText etMessage,
      @NonNull EditText etSubject, @NonNull ProgressBar progressBar,
      @NonNull MaterialCardView vMainContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.progressBar = progressBar;
    this.vMainContent = vMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it.
    // addView below attaches only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // In this labeled block, any failed lookup breaks out past the return to the error path,
    // leaving id set to the view that was not found.
    missingId: {
      id = R.id.btnClose;
      FloatingActionButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vMainContent;
      MaterialCardView vMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vMainContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new DialogContactBinding((ConstraintLayout) rootView, btnClose, btnSend, etMessage,
          etSubject, progressBar, vMainContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
