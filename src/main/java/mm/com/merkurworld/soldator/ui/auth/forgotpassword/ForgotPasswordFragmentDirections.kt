/*
 * Builds the navigation action from the forgot-password screen to the check-email screen, carrying
 * one boolean argument. Callers get the action only through the companion factory, because both
 * the outer constructor and the action type are private.
 */
package mm.com.merkurworld.soldator.ui.auth.forgotpassword

import android.os.Bundle

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.R

class ForgotPasswordFragmentDirections private constructor() {
    private data class ActionForgotPasswordFragmentToCheckEmailFragment(
        val fromForgotPassword: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_forgotPasswordFragment_to_checkEmailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A new bundle is built on each call, storing fromForgotPassword under a key of
                // the same name.
                result.putBoolean("fromForgotPassword", this.fromForgotPassword)
                return result
            }
    }

    companion object {
        @CheckResult
        public fun actionForgotPasswordFragmentToCheckEmailFragment(fromForgotPassword: Boolean =
                false): NavDirections =
            ActionForgotPasswordFragmentToCheckEmailFragment(fromForgotPassword)
    }
}
