/*
 * Wraps the about-us layout so callers reach its ten child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind, which is the single place that resolves each child and constructs
 * the object. bind can also be called directly on a tree inflated elsewhere. Either path yields a
 * fully populated instance or throws before any instance exists, so every public field is non-null
 * once an object is returned.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.com.merkurworld.soldator.R;
import mm.com.merkurworld.soldator.utils.CustomNoUnderlinedTextView;

public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * The top-level view of the tree, kept private and reached only through getRoot so the whole
   * hierarchy can be handed to its host as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout greenLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final AppCompatTextView tvAboutPageTitle;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final CustomNoUnderlinedTextView tvMerkurEmail;

  @NonNull
  public final CustomNoUnderlinedTextView tvMerkurSite;

  @NonNull
  public final CustomNoUnderlinedTextView tvPhoneNumber;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores the references.
   */
  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout greenLayout, @NonNull Guideline guidelineLeft,
      @NonNull ImageView ivEmail, @NonNull ImageView ivPhone, @NonNull ImageView ivWeb,
      @NonNull AppCompatTextView tvAboutPageTitle, @NonNull TextView tvAboutUs,
      @NonNull CustomNoUnderlinedTextView tvMerkurEmail,
      @NonNull CustomNoUnderlinedTextView tvMerkurSite,
      @NonNull CustomNoUnderlinedTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.greenLayout = greenLayout;
    this.guidelineLeft = guidelineLeft;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivWeb = ivWeb;
    this.tvAboutPageTitle = tvAboutPageTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvMerkurEmail = tvMerkurEmail;
    this.tvMerkurSite = tvMerkurSite;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout parameters declared on the root element of the resource are not
   * applied until the view is added to some container.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root rather than parent. The addView below does the attaching,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order, then casts rootView itself to
   * ConstraintLayout; a root of any other type fails with ClassCastException.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. Lookups run in field order: if iv_email and iv_phone were
    // both absent, only iv_email would be reported and nothing after it checked.
    missingId: {
      id = R.id.green_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException.
      ConstraintLayout greenLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenLayout == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.tv_aboutPageTitle;
      AppCompatTextView tvAboutPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPageTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvMerkurEmail;
      CustomNoUnderlinedTextView tvMerkurEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMerkurEmail == null) {
        break missingId;
      }

      id = R.id.tvMerkurSite;
      CustomNoUnderlinedTextView tvMerkurSite = ViewBindings.findChildViewById(rootView, id);
      if (tvMerkurSite == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomNoUnderlinedTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a missing child is always
      // reported before any type mismatch of the root.
      return new FragmentAboutUsBinding((ConstraintLayout) rootView, greenLayout, guidelineLeft,
          ivEmail, ivPhone, ivWeb, tvAboutPageTitle, tvAboutUs, tvMerkurEmail, tvMerkurSite,
          tvPhoneNumber);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
