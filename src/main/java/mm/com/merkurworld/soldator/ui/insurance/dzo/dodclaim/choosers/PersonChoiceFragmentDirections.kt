/*
 * Supplies the NavDirections this screen can use: one argument-free action to the claim choice
 * screen and four routes that simply return the results of MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class PersonChoiceFragmentDirections private constructor() {
  companion object {
    public fun actionPersonChoiceFragmentToChoiceClaimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personChoiceFragment_to_choiceClaimFragment)

    /**
     * These four only delegate, so their targets and arguments are set wherever
     * MainNavigationDirections defines them.
     */
    public fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
