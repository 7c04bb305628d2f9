/*
 * Exposes the check-email to login action as a NavDirections with no arguments. The private
 * constructor keeps the class from being instantiated.
 */
package mm.com.merkurworld.soldator.ui.auth.checkemail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.R

class CheckEmailFragmentDirections private constructor() {
  companion object {
    fun actionCheckEmailFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkEmailFragment_to_loginFragment)
  }
}
