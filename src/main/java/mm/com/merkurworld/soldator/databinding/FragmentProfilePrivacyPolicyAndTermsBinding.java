/*
 * Binds a layout that holds a single WebView under a ConstraintLayout root. Either inflate
 * overload builds the tree and passes it to bind, which finds the WebView and throws a
 * NullPointerException naming the id when it is absent.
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

public final class FragmentProfilePrivacyPolicyAndTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewProfilePrivacyPolicyAndTerms;

  private FragmentProfilePrivacyPolicyAndTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewProfilePrivacyPolicyAndTerms) {
    this.rootView = rootView;
    this.webViewProfilePrivacyPolicyAndTerms = webViewProfilePrivacyPolicyAndTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePrivacyPolicyAndTermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePrivacyPolicyAndTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so bind always receives the inflated
    // root; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_profile_privacy_policy_and_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePrivacyPolicyAndTermsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With only one view to find, a break always leaves id at the WebView's id.
    missingId: {
      id = R.id.webViewProfilePrivacyPolicyAndTerms;
      WebView webViewProfilePrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (webViewProfilePrivacyPolicyAndTerms == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentProfilePrivacyPolicyAndTermsBinding((ConstraintLayout) rootView,
          webViewProfilePrivacyPolicyAndTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
