/*
 * Exposes the check-email navigation action by delegating to AuthNavigationDirections. The private
 * constructor means only the companion function is used.
 */
package mm.com.merkurworld.soldator.ui.settings.chagepassword

import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.AuthNavigationDirections

class ChangePasswordFragmentDirections private constructor() {
    companion object {
        fun actionCheckEmailFragment(): NavDirections = AuthNavigationDirections.actionCheckEmailFragment()
    }
}
