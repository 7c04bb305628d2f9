/*
 * Builds navigation directions out of the contracts screen. A private data class carries the
 * contract number for the details action. Companion functions return that class or pass through to
 * the shared main-graph directions.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class ContractsFragmentDirections private constructor() {
  private data class ActionContractsFragmentToContractDetailsFragment(
    public val contractNumber: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_contractsFragment_to_contractDetailsFragment

    /**
     * Uses the same "contractNumber" key that the fragment sets by hand in its own bundle.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("contractNumber", this.contractNumber)
        return result
      }
  }

  public companion object {
    public fun actionContractsFragmentToContractDetailsFragment(contractNumber: String):
        NavDirections = ActionContractsFragmentToContractDetailsFragment(contractNumber)

    /**
     * These global actions take no arguments and just return what MainNavigationDirections builds.
     */
    public fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
