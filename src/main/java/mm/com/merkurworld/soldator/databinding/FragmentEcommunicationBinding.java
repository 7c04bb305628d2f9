/*
 * Binds the root of the fragment_ecommunication layout to its single required WebView, either by
 * inflating the layout or by binding a root the caller already has.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class FragmentEcommunicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for the binding's lifetime, because bind throws rather than construct with a missing
   * view.
   */
  @NonNull
  public final WebView webViewEcomunication;

  private FragmentEcommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewEcomunication) {
    this.rootView = rootView;
    this.webViewEcomunication = webViewEcomunication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned for binding; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ecommunication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommunicationBinding bind(@NonNull View rootView) {
    // With only one view to check, bind needs no labelled block: the null test and the throw sit
    // directly after the lookup.
    int id = R.id.webViewEcomunication;
    WebView webViewEcomunication = ViewBindings.findChildViewById(rootView, id);
    if (webViewEcomunication == null) {
      // The message carries the resource name of webViewEcomunication, so the view the layout
      // lacks is visible in the crash.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentEcommunicationBinding((ConstraintLayout) rootView, webViewEcomunication);
  }
}
