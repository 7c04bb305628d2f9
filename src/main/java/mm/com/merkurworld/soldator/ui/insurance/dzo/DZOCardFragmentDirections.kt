package mm.com.merkurworld.soldator.ui.insurance.dzo

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

/**
 * Gives this screen its navigation actions: each of the four factory methods forwards to the
 * global action of the same name in MainNavigationDirections. The private constructor leaves the
 * companion object as the only entry point.
 */
class DZOCardFragmentDirections private constructor() {
  companion object {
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
