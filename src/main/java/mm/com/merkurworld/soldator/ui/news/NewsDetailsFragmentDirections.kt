/*
 * Offers four navigation actions for this screen, each delegating to the app-wide
 * MainNavigationDirections; the private constructor leaves only the companion functions usable.
 */
package mm.com.merkurworld.soldator.ui.news

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

class NewsDetailsFragmentDirections private constructor() {
    companion object {
        fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()
        fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()
        fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()
        fun actionFromPartnerToPartnerDetails(): NavDirections = MainNavigationDirections.actionFromPartnerToPartnerDetails()
    }
}
