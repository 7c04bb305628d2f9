/*
 * Builds the single navigation request from the eCommunication terms screen to registration,
 * carrying the eCommAccept flag.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.R

class EcommnucationTermsFragmentDirections private constructor() {
  private data class ActionEcommnucationTermsFragmentToRegisterFragment(
    val eCommAccept: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ecommnucationTermsFragment_to_registerFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The register destination reads this flag under the key eCommAccept. The default call sends
      // false.
      result.putBoolean("eCommAccept", this.eCommAccept)
      return result
    }
  }

  companion object {
    fun actionEcommnucationTermsFragmentToRegisterFragment(eCommAccept: Boolean = false):
        NavDirections = ActionEcommnucationTermsFragmentToRegisterFragment(eCommAccept)
  }
}
