/*
 * Binds the claim-document layout, whose only required child is a PdfDocumentView. inflate creates
 * the views and passes the root to bind, which looks that view up by id and returns a binding or
 * throws with the id's resource name.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.PdfDocumentView;

public final class FragmentClaimDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfDocumentView pdfRender;

  private FragmentClaimDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull PdfDocumentView pdfRender) {
    this.rootView = rootView;
    this.pdfRender = pdfRender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its root-element layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. If attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_claim_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.pdfRender;
      PdfDocumentView pdfRender = ViewBindings.findChildViewById(rootView, id);
      if (pdfRender == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new FragmentClaimDocumentBinding((LinearLayout) rootView, pdfRender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
