/*
 * Holds typed references to the pdf_view layout: a MaterialCardView containing a forward
 * ImageView, a page count TextView and a PDFView from the barteksc PDF viewer library. inflate
 * creates the layout and passes its root to bind. bind resolves the three children in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. cvRoot and rootView
 * refer to the same card.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

/**
 * The type Pdf view binding.
 */
public final class PdfViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as cvRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final TextView pageCountLabel;

  @NonNull
  public final PDFView pdfView;

  private PdfViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvRoot,
      @NonNull ImageView goForward, @NonNull TextView pageCountLabel, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.goForward = goForward;
    this.pageCountLabel = pageCountLabel;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate pdf view binding.
   *
   * @param inflater the inflater
   * @return the pdf view binding
   */
  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate pdf view binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the pdf view binding
   */
  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the card itself is returned. Attaching happens on the next
    // lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind pdf view binding.
   *
   * @param rootView the root view
   * @return the pdf view binding
   */
  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a MaterialCardView.
      MaterialCardView cvRoot = (MaterialCardView) rootView;

      // Recording the ID before the lookup lets the break report this view by name.
      id = R.id.go_forward;
      ImageView goForward = ViewBindings.findChildViewById(rootView, R.id.go_forward);
      if (goForward == null) {
        break missingId;
      }

      id = R.id.pageCountLabel;
      TextView pageCountLabel = ViewBindings.findChildViewById(rootView, R.id.pageCountLabel);
      if (pageCountLabel == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      // Reached only when goForward, pageCountLabel and pdfView were all found.
      return new PdfViewBinding((MaterialCardView) rootView, cvRoot, goForward, pageCountLabel,
          pdfView);
    }
    // Resolves the ID of the failed lookup to its resource name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
