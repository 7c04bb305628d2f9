/*
 * Holds typed references to the thirteen required children of the fragment_history_info layout: a
 * CustomNestedScrollView, an EpoxyRecyclerView, a MaterialButton and ten TextViews. Construction
 * runs inflate, then bind, then the private constructor. bind checks every child in the same
 * sequence as the constructor parameters and stops at the first absent one, so an instance exists
 * only when the layout matches completely. Field names follow the ids, with snake_case ids such as
 * name_label and status_title becoming camelCase fields.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.ui.custom.CustomNestedScrollView;

public final class FragmentHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberData;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final EpoxyRecyclerView documentView;

  @NonNull
  public final TextView expir;

  @NonNull
  public final TextView expirtdata;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView optiondata;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  private FragmentHistoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView accountNumberData,
      @NonNull MaterialButton btnRequest, @NonNull EpoxyRecyclerView documentView,
      @NonNull TextView expir, @NonNull TextView expirtdata, @NonNull TextView name,
      @NonNull TextView nameLabel, @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull TextView option, @NonNull TextView optiondata, @NonNull TextView status,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberData = accountNumberData;
    this.btnRequest = btnRequest;
    this.documentView = documentView;
    this.expir = expir;
    this.expirtdata = expirtdata;
    this.name = name;
    this.nameLabel = nameLabel;
    this.nestedScrollView = nestedScrollView;
    this.option = option;
    this.optiondata = optiondata;
    this.status = status;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root, which bind later casts to
    // ConstraintLayout. If attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each step assigns id first and then looks it up, so a break leaves id pointing at the
      // failing view. With several views absent, only the earliest in this sequence is reported.
      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountNumberData;
      TextView accountNumberData = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberData == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.documentView;
      // The generic lookup result is cast to the local's declared type. A view with this id that
      // is not an EpoxyRecyclerView throws ClassCastException rather than the missing-view error.
      EpoxyRecyclerView documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.expir;
      TextView expir = ViewBindings.findChildViewById(rootView, id);
      if (expir == null) {
        break missingId;
      }

      id = R.id.expirtdata;
      TextView expirtdata = ViewBindings.findChildViewById(rootView, id);
      if (expirtdata == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The id name_label maps to the field nameLabel; the error message would show the resource
      // name, not the field name.
      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The same type rule applies here: the view found must be a CustomNestedScrollView or a
      // subclass of it.
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.optiondata;
      TextView optiondata = ViewBindings.findChildViewById(rootView, id);
      if (optiondata == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the ConstraintLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new FragmentHistoryInfoBinding((ConstraintLayout) rootView, accountNumber,
          accountNumberData, btnRequest, documentView, expir, expirtdata, name, nameLabel,
          nestedScrollView, option, optiondata, status, statusTitle);
    }
    // For example, if the layout lacked status_title, every earlier check passes, id ends as
    // R.id.status_title and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
