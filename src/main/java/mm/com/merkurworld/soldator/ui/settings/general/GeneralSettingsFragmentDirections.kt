/*
 * Builds the NavDirections for the actions that leave the general settings screen. Three are
 * ActionOnlyNavDirections that carry only an action id and no arguments. The private constructor
 * makes the companion functions the only way in.
 */
package mm.com.merkurworld.soldator.ui.settings.general

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.AuthNavigationDirections
import mm.com.merkurworld.soldator.R

class GeneralSettingsFragmentDirections private constructor() {
  companion object {
    fun actionGeneralSettingsFragmentToChangeUsernameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_generalSettingsFragment_to_changeUsernameFragment)

    fun actionGeneralSettingsFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_generalSettingsFragment_to_changePasswordFragment)

    fun actionGeneralSettingsFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_generalSettingsFragment_to_deleteAccountFragment)

    /**
     * This returns whatever AuthNavigationDirections builds, so the id and arguments of this
     * action are defined there.
     */
    fun actionCheckEmailFragment(): NavDirections =
        AuthNavigationDirections.actionCheckEmailFragment()
  }
}
