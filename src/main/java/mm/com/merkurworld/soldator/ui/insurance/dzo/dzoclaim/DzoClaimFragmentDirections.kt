/*
 * Holds the navigation targets reachable from the DZO claim screen: one action of its own to the
 * payment options screen, plus four global actions that are passed through from
 * MainNavigationDirections. The private constructor leaves the companion functions as the only
 * entry point.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class DzoClaimFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, only the action id.
     */
    public fun actionDzoClaimFragmentToDODPaymentOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dzoClaimFragment_to_DODPaymentOptionsFragment)

    public fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
