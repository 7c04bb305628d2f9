/*
 * Builds the navigation directions available from IndicationMedicalFragment: its own action to the
 * account step, plus global actions that delegate to MainNavigationDirections. The private
 * constructor leaves only the companion factories for callers to use.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class IndicationMedicalFragmentDirections private constructor() {
  companion object {
    fun actionIndicationMedicalFragmentToIndicationAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_indicationMedicalFragment_to_indicationAccountFragment)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections = MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
