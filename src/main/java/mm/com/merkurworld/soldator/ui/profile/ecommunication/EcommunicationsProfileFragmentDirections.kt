/*
 * Builds the navigation actions that leave the ecommunications profile screen. The one local
 * action passes an isEcommAccepted flag to the profile screen in a Bundle. The other factories
 * return the shared actions from MainNavigationDirections unchanged, so callers on this screen can
 * reach them through one class.
 */
package mm.com.merkurworld.soldator.ui.profile.ecommunication

import android.os.Bundle

import androidx.navigation.NavDirections

import mm.com.merkurworld.soldator.MainNavigationDirections
import mm.com.merkurworld.soldator.R

/**
 * The constructor is private, so directions are obtained only through the companion factories.
 */
class EcommunicationsProfileFragmentDirections private constructor() {
  private data class ActionEcommunicationsProfileFragmentToProfileFragment(
    val isEcommAccepted: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ecommunicationsProfileFragment_to_profileFragment

    /**
     * A new Bundle is built on each call, and the key must match the argument name declared for
     * the destination.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEcommAccepted", this.isEcommAccepted)
        return result
      }
  }

  companion object {
    fun actionEcommunicationsProfileFragmentToProfileFragment(isEcommAccepted: Boolean = false):
        NavDirections = ActionEcommunicationsProfileFragmentToProfileFragment(isEcommAccepted)

    fun pushToNewsDetails(): NavDirections = MainNavigationDirections.pushToNewsDetails()

    fun pushToPartnerDetails(): NavDirections = MainNavigationDirections.pushToPartnerDetails()

    fun pushToHistoryInfo2(): NavDirections = MainNavigationDirections.pushToHistoryInfo2()

    fun actionFromPartnerToPartnerDetails(): NavDirections =
        MainNavigationDirections.actionFromPartnerToPartnerDetails()
  }
}
