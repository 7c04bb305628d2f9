/*
 * Navigation actions for CategoriesBottomMenu. Each function forwards to the global action of the
 * same name in MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

/**
 * The private constructor means this class is only used through its companion functions.
 */
class CategoriesBottomMenuDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
