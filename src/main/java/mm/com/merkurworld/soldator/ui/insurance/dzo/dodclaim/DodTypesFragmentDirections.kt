/*
 * Builds NavDirections for this screen. The two actions of its own wrap their action ids in
 * ActionOnlyNavDirections, which carry no arguments. The remaining factories forward to
 * MainNavigationDirections, so callers can reach those shared actions through this class too.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class DodTypesFragmentDirections private constructor() {
  companion object {
    fun actionDodTypesFragmentToIndicationReceiptFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dodTypesFragment_to_indicationReceiptFragment)

    fun actionDodTypesFragmentToChoiceClaimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dodTypesFragment_to_choiceClaimFragment)

    /**
     * These four simply forward to MainNavigationDirections and add nothing of their own.
     */
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
