package mm.com.merkurworld.soldator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Directions for the actions of the main navigation graph, to pass through to any generic
 * methods using these directions as a parameter.
 */
class MainNavigationDirections private constructor() {
  companion object {
    /**
     * Each factory returns an argument-free direction; the destination must not require arguments
     * or navigation fails when reading them.
     */
    fun pushToNewsDetails(): NavDirections = ActionOnlyNavDirections(R.id.push_to_newsDetails)

    fun pushToPartnerDetails(): NavDirections = ActionOnlyNavDirections(R.id.push_to_partnerDetails)

    fun pushToHistoryInfo2(): NavDirections = ActionOnlyNavDirections(R.id.push_to_historyInfo2)

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_partner_to_partnerDetails)
  }
}
