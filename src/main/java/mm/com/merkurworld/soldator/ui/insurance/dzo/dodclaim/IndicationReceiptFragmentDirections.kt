/*
 * Wraps the navigation actions reachable from the receipt screen: one local action to the medical
 * step and four global actions delegated to MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

/**
 * The private constructor leaves only the companion functions for callers to use.
 */
class IndicationReceiptFragmentDirections private constructor() {
    companion object {

        /**
         * Carries no arguments, so ActionOnlyNavDirections is enough.
         */
        fun actionIndicationReceiptFragmentToIndicationMedicalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_indicationReceiptFragment_to_indicationMedicalFragment)

        fun pushToNewsDetails(): NavDirections =
            MainNavigationDirections.pushToNewsDetails()

        fun pushToPartnerDetails(): NavDirections =
            MainNavigationDirections.pushToPartnerDetails()

        fun pushToHistoryInfo2(): NavDirections =
            MainNavigationDirections.pushToHistoryInfo2()

        fun actionFromPartnerToPartnerDetails(): NavDirections =
            MainNavigationDirections.actionFromPartnerToPartnerDetails()
    }
}
