/*
 * Builds NavDirections for leaving the claims history screen. The one local action wraps its
 * action id with no arguments. The rest forward to MainNavigationDirections, so global actions are
 * also reachable through this class.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class ClaimsHistoryFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no docId; ClaimsHistoryFragment passes its own Bundle for this action instead.
     */
    fun actionClaimsHistoryCroatia2ToHistoryInfo2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsHistoryCroatia2_to_historyInfo2)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
