/*
 * Binds the contract-details layout: a ConstraintLayout container, a forward ImageView, a
 * page-count label, a PDFView from the barteksc PDF viewer library and an EpoxyRecyclerView, all
 * under a FrameLayout root. Both inflate overloads end in bind. bind checks the five ids in a
 * fixed order and builds the binding only when each is found, else it throws with the first
 * missing id's resource name.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.barteksc.pdfviewer.PDFView;

import mm.com.merkurworld.soldator.R;

public final class FragmentContractDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant container found by id. It is separate from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clPdfContainerContract;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final TextView pageCountLabel;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentContractDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPdfContainerContract, @NonNull ImageView goForward,
      @NonNull TextView pageCountLabel, @NonNull PDFView pdfView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.clPdfContainerContract = clPdfContainerContract;
    this.goForward = goForward;
    this.pageCountLabel = pageCountLabel;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and its root-element layout parameters
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; if attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_contract_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Each null lookup jumps to the throw below. Example: with pageCountLabel and pdfView both
    // missing, the message names pageCountLabel, since it is checked third and pdfView fourth.
    missingId: {
      id = R.id.clPdfContainerContract;
      ConstraintLayout clPdfContainerContract = ViewBindings.findChildViewById(rootView, id);
      if (clPdfContainerContract == null) {
        break missingId;
      }

      // The layout id is go_forward while the field is goForward.
      id = R.id.go_forward;
      ImageView goForward = ViewBindings.findChildViewById(rootView, id);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.pageCountLabel;
      TextView pageCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageCountLabel == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after all five lookups have passed.
      return new FragmentContractDetailsBinding((FrameLayout) rootView, clPdfContainerContract,
          goForward, pageCountLabel, pdfView, recyclerView);
    }
    // The full resource name makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
