/*
 * Builds NavDirections without arguments for the partners map screen. The two action methods wrap
 * local action ids, and the push and partner-details methods delegate to MainNavigationDirections.
 * Because the constructor is private, the companion methods are the only way in.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class FragmentPartnersMapDirections private constructor() {
  companion object {
    fun actionFragmentPartnersMapToCategoriesBottomMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentPartnersMap_to_categoriesBottomMenu)

    fun actionFragmentPartnersMapToPartnerDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentPartnersMap_to_partnerDetailsFragment)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
