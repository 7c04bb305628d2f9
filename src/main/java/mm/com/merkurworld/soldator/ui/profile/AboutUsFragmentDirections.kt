/*
 * Offers this screen's navigation actions, each delegating to the matching global action in
 * MainNavigationDirections. The private constructor leaves the companion functions as the only way
 * to use it.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections

public class AboutUsFragmentDirections private constructor() {
  public companion object {
    public fun pushToNewsDetails(): NavDirections =
        MainNavigationDirections.pushToNewsDetails()

    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
