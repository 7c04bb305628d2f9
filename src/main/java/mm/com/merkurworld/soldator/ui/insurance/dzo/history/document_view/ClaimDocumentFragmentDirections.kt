/*
 * Exposes the global navigation actions to this screen, with each function forwarding to the
 * matching MainNavigationDirections action without arguments.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
public class ClaimDocumentFragmentDirections private constructor() {
  public companion object {
    public fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    public fun pushToPartnerDetails(): NavDirections =
        MainNavigationDirections.pushToPartnerDetails()

    public fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    public fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
