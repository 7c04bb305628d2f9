/*
 * Builds the navigation requests the login screen uses to reach the forgot-password, terms,
 * privacy-policy and one-time-terms destinations. Callers can only go through the companion
 * factories, because the class constructor and the argument-carrying types are private. Two of
 * these routes send one Boolean in a Bundle, and the other two carry no arguments.
 */
package mm.com.merkurworld.soldator.ui.auth.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToTermsFragment(
    val hideButtons: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_termsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the terms destination reads. With the default call,
      // the Bundle holds hideButtons set to false.
      result.putBoolean("hideButtons", this.hideButtons)
      return result
    }
  }

  private data class ActionLoginFragmentToPrivacyPolicyFragment(
    val justBack: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_privacyPolicyFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("justBack", this.justBack)
      return result
    }
  }

  companion object {
    fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    fun actionLoginFragmentToTermsFragment(hideButtons: Boolean = false): NavDirections =
        ActionLoginFragmentToTermsFragment(hideButtons)

    fun actionLoginFragmentToPrivacyPolicyFragment(justBack: Boolean = false): NavDirections =
        ActionLoginFragmentToPrivacyPolicyFragment(justBack)

    /**
     * Like the forgot-password route, this uses ActionOnlyNavDirections, so nothing is passed to
     * the target.
     */
    fun actionLoginFragmentToTermsOneTimeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_termsOneTimeFragment)
  }
}
