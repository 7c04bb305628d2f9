/*
 * Exposes four navigation actions for this screen, each forwarding to the matching global action
 * in MainNavigationDirections; the private constructor leaves the companion functions as the only
 * entry point.
 */
package mm.com.merkurworld.soldator.ui.profile.changelanguages

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

class ChangeLanguageFragmentDirections private constructor() {
    companion object {
        fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

        fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

        fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

        fun actionFromPartnerToPartnerDetails(): NavDirections =
            MainNavigationDirections.actionFromPartnerToPartnerDetails()
    }
}
