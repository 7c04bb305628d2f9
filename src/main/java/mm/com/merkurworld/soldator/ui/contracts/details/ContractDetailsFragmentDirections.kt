/*
 * Lists the navigation actions the contract details screen can start. Each one only forwards to
 * MainNavigationDirections, so destination and arguments come from there, and none of them takes
 * parameters.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

class ContractDetailsFragmentDirections private constructor() {
    companion object {
        fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

        fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

        fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

        fun actionFromPartnerToPartnerDetails(): NavDirections =
                MainNavigationDirections.actionFromPartnerToPartnerDetails()
    }
}
