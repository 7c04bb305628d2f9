/*
 * Builds the navigation actions that leave the privacy policy screen: one to registration carrying
 * an eCommAccept flag in its argument bundle, and one to the e-communication terms screen with no
 * arguments. Callers get them only through the companion factories, since the constructor is
 * private.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.R

class PrivacyPolicyFragmentDirections private constructor() {
    private data class ActionPrivacyPolicyFragmentToRegisterFragment(
        val eCommAccept: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_privacyPolicyFragment_to_registerFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("eCommAccept", this.eCommAccept)
                return result
            }
    }

    companion object {
        /**
         * Called without an argument, the flag defaults to false.
         */
        fun actionPrivacyPolicyFragmentToRegisterFragment(eCommAccept: Boolean = false): NavDirections =
                ActionPrivacyPolicyFragmentToRegisterFragment(eCommAccept)

        fun actionPrivacyPolicyFragmentToEcommnucationTermsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_ecommnucationTermsFragment)
    }
}
