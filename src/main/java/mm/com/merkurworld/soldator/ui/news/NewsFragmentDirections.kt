/*
 * Builds the navigation directions the news screen uses to move to other destinations. The class
 * has a private constructor and is never instantiated; callers use the companion factories. Each
 * factory returns an action-only direction, a private data class that packs a boolean argument
 * into a Bundle, or a global action delegated to MainNavigationDirections.
 */
package mm.com.merkurworld.soldator.ui.news

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

class NewsFragmentDirections private constructor() {
  /**
   * Carries the single navigation argument for the profile action; being a data class, two
   * instances with the same flag compare equal.
   */
  private data class ActionNewsFragmentToProfileFragment(
    val isEcommAccepted: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_newsFragment_to_profileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The value is stored under the key "isEcommAccepted", so the receiving destination must
      // read it with that exact string.
      result.putBoolean("isEcommAccepted", this.isEcommAccepted)
      return result
    }
  }

  companion object {
    fun actionFromNewsToNewsDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_news_to_newsDetails)

    fun actionNewsFragmentToProfileFragment(isEcommAccepted: Boolean = false): NavDirections =
        ActionNewsFragmentToProfileFragment(isEcommAccepted)

    /**
     * The push and partner factories below forward to the shared global directions, so both sets
     * of factories resolve to the same actions.
     */
    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
