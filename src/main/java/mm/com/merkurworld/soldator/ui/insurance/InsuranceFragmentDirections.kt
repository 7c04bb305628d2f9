/*
 * Builds typed NavDirections for the actions that leave claimsFragment, so callers can navigate
 * with a value instead of a raw action id. The action-only factories each wrap one action id with
 * no arguments. The last four hand off to MainNavigationDirections and return what it builds.
 */
package mm.com.merkurworld.soldator.ui.insurance

import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

/**
 * The private constructor leaves only the companion functions usable.
 */
class InsuranceFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionClaimsFragmentToDzoClaimFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_dzoClaimFragment2)

    @CheckResult
    public fun actionClaimsFragmentToDodTypesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_dodTypesFragment)

    @CheckResult
    public fun actionClaimsFragmentToClaimsHistoryCroatia2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_claimsHistoryCroatia2)

    @CheckResult
    public fun actionClaimsFragmentToDZOCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_DZOCardFragment)

    @CheckResult
    public fun actionClaimsFragmentToChoiceClaimFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_choiceClaimFragment)

    @CheckResult
    public fun actionClaimsFragmentToContractChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_contractChoiceFragment)

    @CheckResult
    public fun actionClaimsFragmentToPersonChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_claimsFragment_to_personChoiceFragment)

    /**
     * Delegates unchanged to MainNavigationDirections.
     */
    @CheckResult
    public fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    @CheckResult
    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    @CheckResult
    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    @CheckResult
    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
