/*
 * Supplies navigation directions for the partner details screen. Each factory delegates to the
 * matching argument-free action in MainNavigationDirections, and the private constructor leaves
 * only the companion functions usable.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections

class PartnerDetailsFragmentDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
