/*
 * Creates a text_input_view hierarchy, or binds an existing one, and keeps typed references to its
 * text field, its text input layout and its card root. The one-argument inflate delegates with no
 * parent. The three-argument form inflates without attaching, optionally adds the result to
 * parent, then hands it to bind. bind requires the root to be a MaterialCardView and the two child
 * views to be present.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mm.com.merkurworld.soldator.R;

public final class TextInputViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialCardView etPersonalNumberLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TextInputViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText editText, @NonNull MaterialCardView etPersonalNumberLayout,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.etPersonalNumberLayout = etPersonalNumberLayout;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When a parent is given, it still supplies
    // the layout params for the new root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.text_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root itself is used for this field, so etPersonalNumberLayout and the root are the
      // same object. A root that is not a MaterialCardView fails here with a ClassCastException
      // before textInputLayout is looked up.
      MaterialCardView et_personal_number_layout = (MaterialCardView) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // No lookup is made for the root field, so only editText and textInputLayout can trigger the
      // missing-view exception.
      return new TextInputViewBinding((MaterialCardView) rootView, editText,
          et_personal_number_layout, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
