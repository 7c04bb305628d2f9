/*
 * Binds the fragment_general_settings layout, whose root is a LinearLayout, to five typed fields:
 * a SwitchCompat, three MaterialButtons and a plain View. inflate builds the tree and delegates to
 * bind. bind resolves each child in a fixed order and constructs the holder only when none is
 * absent; otherwise it throws with that child's resource name.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final MaterialButton btnChangePasswrod;

  @NonNull
  public final MaterialButton btnChangeUsername;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final View vDivider;

  private FragmentGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat biometricSwitch, @NonNull MaterialButton btnChangePasswrod,
      @NonNull MaterialButton btnChangeUsername, @NonNull MaterialButton btnDeleteAccount,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.biometricSwitch = biometricSwitch;
    this.btnChangePasswrod = btnChangePasswrod;
    this.btnChangeUsername = btnChangeUsername;
    this.btnDeleteAccount = btnDeleteAccount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is the layout root that bind
    // expects. Attachment, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.btnChangePasswrod;
      MaterialButton btnChangePasswrod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswrod == null) {
        break missingId;
      }

      id = R.id.btnChangeUsername;
      MaterialButton btnChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUsername == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Declared as View, so any view type with this id satisfies the lookup; only its absence
      // fails.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Casts to LinearLayout, so a layout whose root is another ViewGroup fails here with
      // ClassCastException even when every child exists.
      return new FragmentGeneralSettingsBinding((LinearLayout) rootView, biometricSwitch,
          btnChangePasswrod, btnChangeUsername, btnDeleteAccount, vDivider);
    }
    // Reached only through a break, with id holding the last id tried. For example, if
    // biometricSwitch and btnChangePasswrod are found but btnChangeUsername is not, the message
    // names btnChangeUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
