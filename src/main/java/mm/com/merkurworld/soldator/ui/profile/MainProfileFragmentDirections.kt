/*
 * Supplies NavDirections objects for the navigation actions that leave the profile screen. The
 * class cannot be instantiated and is used only through its companion factories. Each factory
 * pairs an action id with its arguments: the profile-fragment action carries an isEcommAccepted
 * flag, the other local actions carry none, and the push and partner actions are forwarded to
 * MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class MainProfileFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same flag are equal; getArguments builds a new
     * Bundle on every call and always writes isEcommAccepted, even when it is false.
     */
    private data class ActionFromMainProfileToProfileFragment(
        val isEcommAccepted: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_from_main_profile_to_profile_fragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isEcommAccepted", this.isEcommAccepted)
                return result
            }
    }

    companion object {
        /**
         * Carries no arguments; MainProfileFragment builds its own screen_name bundle when it
         * navigates with this action id.
         */
        public fun actionFromMainProfileToProfilePrivacyPolicyTerms(): NavDirections =
                ActionOnlyNavDirections(R.id.action_from_main_profile_to_profile_privacy_policy_terms)

        public
                fun actionFromMainProfileToProfileFragment(isEcommAccepted: Boolean = false): NavDirections =
                ActionFromMainProfileToProfileFragment(isEcommAccepted)

        public fun actionMainProfileFragmentToChangeLanguageFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mainProfileFragment_to_changeLanguageFragment2)

        public fun actionMainProfileFragmentToAboutUsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mainProfileFragment_to_aboutUsFragment)

        public fun actionMainProfileFragmentToContactDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mainProfileFragment_to_contactDialog)

        /**
         * Forwarded unchanged to MainNavigationDirections, so these shared actions are reachable
         * from this class as well.
         */
        public fun pushToNewsDetails(): NavDirections =
                MainNavigationDirections.pushToNewsDetails()

        public fun pushToPartnerDetails(): NavDirections =
                MainNavigationDirections.pushToPartnerDetails()

        public fun pushToHistoryInfo2(): NavDirections =
                MainNavigationDirections.pushToHistoryInfo2()

        public fun actionFromPartnerToPartnerDetails(): NavDirections =
                MainNavigationDirections.actionFromPartnerToPartnerDetails()
    }
}
