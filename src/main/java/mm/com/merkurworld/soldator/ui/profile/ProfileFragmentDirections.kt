/*
 * Builds the NavDirections that the profile screen hands to navigation. Three profile-specific
 * actions wrap a resource action ID in ActionOnlyNavDirections, which carries no arguments. Four
 * shared actions are forwarded to MainNavigationDirections. The private constructor leaves the
 * companion functions as the only entry point.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionFromProfileToProfilePrivacyPolicyTerms(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_profile_to_profile_privacy_policy_terms)

    fun actionProfileFragmentToEcommunicationsProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_ecommunicationsProfileFragment)

    fun actionProfileFragmentToECommunicationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_ECommunicationInfoFragment)

    /**
     * These delegate to the main-graph directions so the profile screen can fire the same global
     * actions.
     */
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
