/*
 * Supplies NavDirections factories for the actions that leave the partners screen. Each local
 * action is an ActionOnlyNavDirections holding just an action id, with no arguments. The push
 * methods delegate to the graph-wide MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class PartnersFragmentDirections private constructor() {
  companion object {
    fun actionFromPartnerToPartnerDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_partner_to_partnerDetails)

    fun actionFromPartnerToCategoriesBottomMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_partner_to_categories_bottom_menu)

    fun actionPartnersFragmentToFragmentPartnersMap(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partnersFragment_to_fragmentPartnersMap)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()
  }
}
