/*
 * Builds the navigation actions that lead out of the claim history info screen. Four companion
 * functions hand off to the shared global actions in MainNavigationDirections. The upload action
 * carries no arguments. The claim-document action wraps its two ids in a private data class that
 * writes them into a Bundle. The private constructor leaves the companion functions as the only
 * way in.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class HistoryInfoFragmentDirections private constructor() {
  /**
   * The data class makes two directions equal when their action id and both ids match.
   */
  private data class ActionHistoryInfo2ToClaimDocumentFragment(
    val documentId: String?,
    val claimId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_historyInfo2_to_claimDocumentFragment

    /**
     * A new Bundle is built on every call. Null ids are stored as null under "documentId" and
     * "claimId", so the target screen must accept missing values.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("documentId", this.documentId)
        result.putString("claimId", this.claimId)
        return result
      }
  }

  companion object {
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()

    fun actionHistoryInfo2ToDocumentUploadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_historyInfo2_to_documentUploadFragment)

    fun actionHistoryInfo2ToClaimDocumentFragment(documentId: String?, claimId: String?):
        NavDirections = ActionHistoryInfo2ToClaimDocumentFragment(documentId, claimId)
  }
}
