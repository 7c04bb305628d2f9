/*
 * Gives the privacy policy and terms screen the same four global navigation actions, each
 * forwarded unchanged to MainNavigationDirections; it declares no actions of its own.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

class ProfilePrivacyPolicyTermsFragmentDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
