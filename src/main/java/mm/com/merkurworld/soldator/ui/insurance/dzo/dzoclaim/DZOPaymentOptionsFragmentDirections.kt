/*
 * Provides NavDirections factories for this screen; the private constructor leaves the companion
 * as the only way to use it.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class DZOPaymentOptionsFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only screen-specific action; it carries no arguments and leads to the claims
     * screen.
     */
    fun actionDODPaymentOptionsFragmentToClaimsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_DODPaymentOptionsFragment_to_claimsFragment)

    /**
     * These reuse the global actions from MainNavigationDirections unchanged.
     */
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
