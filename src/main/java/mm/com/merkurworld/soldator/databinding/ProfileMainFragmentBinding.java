/*
 * Gives typed access to the twenty-three child views of the main profile screen layout. These
 * include ConstraintLayout helpers, namely three Guidelines and two Groups, which are Views and so
 * are found the same way as the buttons and text. Either inflate overload builds the tree and
 * calls bind, which looks up each required ID in a fixed order and creates one instance only after
 * every view is found. A missing view ends the search at once with a NullPointerException that
 * names it. A root that is not a ConstraintLayout fails at the cast at the end. The fields are
 * public and final, so the references never change after binding.
 */
package mm.com.merkurworld.soldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import mm.com.merkurworld.soldator.R;

public final class ProfileMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAboutUs;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialCardView membershipCard;

  /**
   * A ConstraintLayout found below the root by its own ID; it is a different view from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * A ConstraintLayout Group, stored like any other view; bind requires it to be present just as
   * it does the visible widgets.
   */
  @NonNull
  public final Group profileItems;

  @NonNull
  public final Group registrationItems;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed AppCompatTextView, so the view found under R.id.textView_membership_expired must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewMembershipExpired;

  /**
   * Typed MaterialButton, like the four fields after it, despite the tv prefix; the view found
   * under each of these IDs must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton tvLanguage;

  @NonNull
  public final MaterialButton tvPrivacyPolicy;

  @NonNull
  public final MaterialButton tvProfile;

  @NonNull
  public final MaterialButton tvSettings;

  @NonNull
  public final MaterialButton tvTermsAndConditions;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, once all twenty-three views are known to be
   * non-null.
   */
  private ProfileMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAboutUs, @NonNull MaterialButton btnContact,
      @NonNull MaterialButton btnRegister, @NonNull TextView cardNumber,
      @NonNull TextView cardNumberLabel, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivLogo, @NonNull MaterialCardView membershipCard,
      @NonNull ConstraintLayout parentLayout, @NonNull Group profileItems,
      @NonNull Group registrationItems, @NonNull ScrollView scrollview,
      @NonNull AppCompatTextView textViewMembershipExpired, @NonNull MaterialButton tvLanguage,
      @NonNull MaterialButton tvPrivacyPolicy, @NonNull MaterialButton tvProfile,
      @NonNull MaterialButton tvSettings, @NonNull MaterialButton tvTermsAndConditions,
      @NonNull TextView userName, @NonNull TextView userNameLabel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnContact = btnContact;
    this.btnRegister = btnRegister;
    this.cardNumber = cardNumber;
    this.cardNumberLabel = cardNumberLabel;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.membershipCard = membershipCard;
    this.parentLayout = parentLayout;
    this.profileItems = profileItems;
    this.registrationItems = registrationItems;
    this.scrollview = scrollview;
    this.textViewMembershipExpired = textViewMembershipExpired;
    this.tvLanguage = tvLanguage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProfile = tvProfile;
    this.tvSettings = tvSettings;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.userName = userName;
    this.userNameLabel = userNameLabel;
    this.vDivider = vDivider;
  }

  /**
   * The covariant return type hands callers the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; any attaching happens
    // below, which keeps root as the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.profile_main_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the first
    // missing view; with the three buttons found but card_number absent, the exception names
    // R.id.card_number, and nothing after it is searched.
    missingId: {
      id = R.id.btnAboutUs;
      MaterialButton btnAboutUs = ViewBindings.findChildViewById(rootView, R.id.btnAboutUs);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, R.id.btnContact);
      if (btnContact == null) {
        break missingId;
      }

      // The resource ID is btn_register while the field is btnRegister; snake_case IDs map to
      // camelCase fields throughout.
      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, R.id.card_number);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, R.id.card_number_label);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.membership_card;
      MaterialCardView membershipCard = ViewBindings.findChildViewById(rootView, R.id.membership_card);
      if (membershipCard == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, R.id.parentLayout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profileItems;
      Group profileItems = ViewBindings.findChildViewById(rootView, R.id.profileItems);
      if (profileItems == null) {
        break missingId;
      }

      id = R.id.registrationItems;
      Group registrationItems = ViewBindings.findChildViewById(rootView, R.id.registrationItems);
      if (registrationItems == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      // The field textViewMembershipExpired comes from the mixed-case ID
      // textView_membership_expired by the same mapping.
      id = R.id.textView_membership_expired;
      AppCompatTextView textViewMembershipExpired = ViewBindings.findChildViewById(rootView, R.id.textView_membership_expired);
      if (textViewMembershipExpired == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      MaterialButton tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tvLanguage);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      MaterialButton tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      MaterialButton tvProfile = ViewBindings.findChildViewById(rootView, R.id.tvProfile);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      MaterialButton tvSettings = ViewBindings.findChildViewById(rootView, R.id.tvSettings);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      MaterialButton tvTermsAndConditions = ViewBindings.findChildViewById(rootView, R.id.tvTermsAndConditions);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, R.id.user_name_label);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.vDivider);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ProfileMainFragmentBinding((ConstraintLayout) rootView, btnAboutUs, btnContact,
          btnRegister, cardNumber, cardNumberLabel, guidelineLeft, guidelineRight, guidelineStart,
          ivLogo, membershipCard, parentLayout, profileItems, registrationItems, scrollview,
          textViewMembershipExpired, tvLanguage, tvPrivacyPolicy, tvProfile, tvSettings,
          tvTermsAndConditions, userName, userNameLabel, vDivider);
    }
    // getResourceName yields the full package:type/entry form, so a missing vDivider produces the
    // prefix followed by package:id/vDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
