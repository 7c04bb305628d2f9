/*
 * Navigation actions for the Postfach main screen, each made by delegating to the matching action
 * in MainNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package mm.com.merkurworld.soldator.ui.postfach

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections

class PostfachMainFragmentDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
