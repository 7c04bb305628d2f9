/*
 * Provides this screen's one navigation action by delegating to the check-email action of the
 * shared auth navigation graph.
 */
package mm.com.merkurworld.soldator.ui.settings.changeusername

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.AuthNavigationDirections

class ChangeUsernameFragmentDirections private constructor() {
    companion object {
        fun actionCheckEmailFragment(): NavDirections = AuthNavigationDirections.actionCheckEmailFragment()
    }
}
