/*
 * Gives the upload screen navigation actions that only forward to MainNavigationDirections, so
 * each returns the same NavDirections as the main graph. The private constructor leaves only the
 * companion functions usable.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections

class DocumentUploadFragmentDirections private constructor() {
  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections = MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
