/*
 * Exposes this screen's check-email navigation action by delegating to the shared
 * AuthNavigationDirections; the class itself cannot be instantiated.
 */
package mm.com.merkurworld.soldator.ui.settings.deleteaccount

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.AuthNavigationDirections

class DeleteAccountFragmentDirections private constructor() {
    companion object {
        fun actionCheckEmailFragment(): NavDirections =
            AuthNavigationDirections.actionCheckEmailFragment()
    }
}
