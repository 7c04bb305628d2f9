package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

/**
 * Holds this screen's navigation actions. One local action, built as an ActionOnlyNavDirections
 * with no arguments, leads to the indication-account destination. Four more methods forward to the
 * global actions of the same name in MainNavigationDirections. The private constructor leaves the
 * companion object as the only entry point.
 */
class ChoiceClaimFragmentDirections private constructor() {
    companion object {
        fun actionChoiceClaimFragmentToIndicationAccountFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_choiceClaimFragment_to_indicationAccountFragment)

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
