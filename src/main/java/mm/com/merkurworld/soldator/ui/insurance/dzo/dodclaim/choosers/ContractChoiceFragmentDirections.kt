/*
 * Builds NavDirections for the contract-choice screen. Two action-only directions lead to claim
 * choice and person choice, and the other functions forward to MainNavigationDirections. The
 * private constructor leaves the companion functions as the only entry point, and none of them
 * take arguments.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class ContractChoiceFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action ID, with an empty argument bundle.
     */
    fun actionContractChoiceFragmentToChoiceClaimFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_contractChoiceFragment_to_choiceClaimFragment)

    fun actionContractChoiceFragmentToPersonChoiceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_contractChoiceFragment_to_personChoiceFragment)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections = MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
