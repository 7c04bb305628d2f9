/*
 * Lets the eCommunication info screen fire four app-wide actions under its own names. Each factory
 * only forwards to the matching MainNavigationDirections call, so the targets and any arguments
 * are defined there.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

class ECommunicationInfoFragmentDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
