/*
 * Binds the mailbox main screen layout to typed references for its eleven required child views:
 * two frame containers, two buttons and their LinearLayout, a PDFView inside its own
 * ConstraintLayout container with a page label and a forward icon, and two Epoxy RecyclerViews.
 * Both inflate overloads inflate R.layout.fragment_postfach_main_screen and pass the root to bind.
 * bind checks the views in a fixed order, throws for the first one absent, and otherwise hands
 * them all to the private constructor as final references. An instance stays tied to the single
 * inflated tree it was built from.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentPostfachMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arhivFrameLayout;

  @NonNull
  public final MaterialButton btnArchiv;

  @NonNull
  public final MaterialButton btnPostengang;

  @NonNull
  public final LinearLayout buttonLayerPostfach;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; bind finds it by id beneath the
   * root, separately from the root itself.
   */
  @NonNull
  public final ConstraintLayout clPdfContainerPostfach;

  @NonNull
  public final ImageView goForward;

  @NonNull
  public final TextView pageCountLabel;

  /**
   * A PDFView from the barteksc pdfviewer library, looked up by id and cast like the framework
   * widgets.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout postegaingFrameLayout;

  /**
   * Two separate EpoxyRecyclerView references, one for recyclerViewArchive and one for
   * recyclerViewPostfach; each is checked for null on its own, so either one missing makes bind
   * fail.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerViewArchive;

  @NonNull
  public final EpoxyRecyclerView recyclerViewPostfach;

  /**
   * Private, so only bind constructs instances, and only with references it has already checked.
   */
  private FragmentPostfachMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arhivFrameLayout, @NonNull MaterialButton btnArchiv,
      @NonNull MaterialButton btnPostengang, @NonNull LinearLayout buttonLayerPostfach,
      @NonNull ConstraintLayout clPdfContainerPostfach, @NonNull ImageView goForward,
      @NonNull TextView pageCountLabel, @NonNull PDFView pdfView,
      @NonNull FrameLayout postegaingFrameLayout, @NonNull EpoxyRecyclerView recyclerViewArchive,
      @NonNull EpoxyRecyclerView recyclerViewPostfach) {
    this.rootView = rootView;
    this.arhivFrameLayout = arhivFrameLayout;
    this.btnArchiv = btnArchiv;
    this.btnPostengang = btnPostengang;
    this.buttonLayerPostfach = buttonLayerPostfach;
    this.clPdfContainerPostfach = clPdfContainerPostfach;
    this.goForward = goForward;
    this.pageCountLabel = pageCountLabel;
    this.pdfView = pdfView;
    this.postegaingFrameLayout = postegaingFrameLayout;
    this.recyclerViewArchive = recyclerViewArchive;
    this.recyclerViewPostfach = recyclerViewPostfach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostfachMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostfachMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_postfach_main_screen, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostfachMainScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the id of that view is reported below.
    int id;
    missingId: {
      // Checks follow the order of the fields. If arhivFrameLayout and pdfView are both missing,
      // the message names only arhivFrameLayout, because the block exits at the first null.
      id = R.id.arhivFrameLayout;
      FrameLayout arhivFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (arhivFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnArchiv;
      MaterialButton btnArchiv = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiv == null) {
        break missingId;
      }

      id = R.id.btnPostengang;
      MaterialButton btnPostengang = ViewBindings.findChildViewById(rootView, id);
      if (btnPostengang == null) {
        break missingId;
      }

      id = R.id.buttonLayerPostfach;
      LinearLayout buttonLayerPostfach = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayerPostfach == null) {
        break missingId;
      }

      id = R.id.clPdfContainerPostfach;
      ConstraintLayout clPdfContainerPostfach = ViewBindings.findChildViewById(rootView, id);
      if (clPdfContainerPostfach == null) {
        break missingId;
      }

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

      id = R.id.postegaingFrameLayout;
      FrameLayout postegaingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (postegaingFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewArchive;
      EpoxyRecyclerView recyclerViewArchive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArchive == null) {
        break missingId;
      }

      id = R.id.recyclerViewPostfach;
      EpoxyRecyclerView recyclerViewPostfach = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPostfach == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new FragmentPostfachMainScreenBinding((ConstraintLayout) rootView, arhivFrameLayout,
          btnArchiv, btnPostengang, buttonLayerPostfach, clPdfContainerPostfach, goForward,
          pageCountLabel, pdfView, postegaingFrameLayout, recyclerViewArchive,
          recyclerViewPostfach);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
