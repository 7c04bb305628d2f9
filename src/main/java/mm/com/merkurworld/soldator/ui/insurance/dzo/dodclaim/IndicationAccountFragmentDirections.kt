/*
 * Builds NavDirections for leaving IndicationAccountFragment. One local action leads to the claims
 * screen, and the rest forward to the global actions in MainNavigationDirections. None of them
 * carry arguments, and the private constructor leaves only the companion functions in use.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class IndicationAccountFragmentDirections private constructor() {
  companion object {
    fun actionIndicationAccountFragmentToClaimsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_indicationAccountFragment_to_claimsFragment)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
