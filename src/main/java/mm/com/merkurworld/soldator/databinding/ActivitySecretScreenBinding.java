/*
 * Holds the hidden screen's two buttons, the refresh-interval input and the stored-partner count
 * text as one typed object. SecretScreenActivity creates it through inflate, fills the text fields
 * and attaches click listeners to both buttons. bind checks the four children in declaration order
 * and either constructs the binding or throws naming the first missing id, so a layout with only
 * some of the views never yields an instance.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

/**
 * Binding for the hidden screen: the stored partner count, the partner refresh interval and the
 * reset of the app.
 */
public final class ActivitySecretScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * When clicked, runs SecretScreenViewModel.anonymize, which reports the event and then resets
   * the app.
   */
  @NonNull
  public final Button btnAnonymize;

  @NonNull
  public final Button btnSaveRefresh;

  /**
   * Holds the interval as text; SecretScreenViewModel accepts only digits followed by h, m or s,
   * such as 30m.
   */
  @NonNull
  public final EditText etPartnerRefresh;

  /**
   * Filled from a coroutine, so it shows the layout's own text until the count arrives.
   */
  @NonNull
  public final TextView tvStoredPartners;

  private ActivitySecretScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAnonymize, @NonNull Button btnSaveRefresh,
      @NonNull EditText etPartnerRefresh, @NonNull TextView tvStoredPartners) {
    this.rootView = rootView;
    this.btnAnonymize = btnAnonymize;
    this.btnSaveRefresh = btnSaveRefresh;
    this.etPartnerRefresh = etPartnerRefresh;
    this.tvStoredPartners = tvStoredPartners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so root stays the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_secret_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretScreenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each failed check breaks out with id pointing at the view just looked up. For example, a
    // layout lacking both etPartnerRefresh and tvStoredPartners reports etPartnerRefresh.
    missingId: {
      id = R.id.btnAnonymize;
      Button btnAnonymize = ViewBindings.findChildViewById(rootView, id);
      if (btnAnonymize == null) {
        break missingId;
      }

      id = R.id.btnSaveRefresh;
      Button btnSaveRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRefresh == null) {
        break missingId;
      }

      id = R.id.etPartnerRefresh;
      EditText etPartnerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerRefresh == null) {
        break missingId;
      }

      id = R.id.tvStoredPartners;
      TextView tvStoredPartners = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredPartners == null) {
        break missingId;
      }

      return new ActivitySecretScreenBinding((ConstraintLayout) rootView, btnAnonymize,
          btnSaveRefresh, etPartnerRefresh, tvStoredPartners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the id by its resource name, resolved through the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
