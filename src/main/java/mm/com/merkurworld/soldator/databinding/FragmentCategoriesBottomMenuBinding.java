/*
 * Wraps the categories bottom menu layout, exposing a close icon, a title, a list and a plain view
 * as typed fields. Here the root doubles as one of the fields: bind hands the same
 * ConstraintLayout to getRoot and to bottomSheetLayout. The inflate overloads create the tree and
 * delegate to bind, which either returns a complete instance or throws naming the first missing
 * child.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;

public final class FragmentCategoriesBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final AppCompatTextView bottomSheetTitle;

  @NonNull
  public final RecyclerView rvCategoriesBottomMenu;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentCategoriesBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetClose, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull AppCompatTextView bottomSheetTitle, @NonNull RecyclerView rvCategoriesBottomMenu,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetTitle = bottomSheetTitle;
    this.rvCategoriesBottomMenu = rvCategoriesBottomMenu;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order decides the error: the first absent id in this sequence is the one reported, and later
    // ids are not checked.
    missingId: {
      id = R.id.bottom_sheet_close;
      ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      // No lookup here: the field is the root view cast directly, so it can never be missing, only
      // of the wrong type, which fails with ClassCastException at this cast.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_title;
      AppCompatTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories_bottom_menu;
      RecyclerView rvCategoriesBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesBottomMenu == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as bottomSheetLayout, so both fields refer to the
      // same object.
      return new FragmentCategoriesBottomMenuBinding((ConstraintLayout) rootView, bottomSheetClose,
          bottomSheetLayout, bottomSheetTitle, rvCategoriesBottomMenu, view);
    }
    // id still holds whichever lookup failed when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
