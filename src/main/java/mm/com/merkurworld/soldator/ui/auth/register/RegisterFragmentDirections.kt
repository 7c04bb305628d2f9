/*
 * Builds NavDirections for the two destinations reachable from registration. The check-email
 * screen carries a fromForgotPassword flag that defaults to false, and the e-communication screen
 * takes no arguments. The private constructor makes the companion factories the only way to obtain
 * these directions.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.com.merkurworld.soldator.R

public class RegisterFragmentDirections private constructor() {
  private data class ActionRegisterFragmentToCheckEmailFragment(
    public val fromForgotPassword: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_registerFragment_to_checkEmailFragment

    /**
     * Each call builds a new Bundle that holds only fromForgotPassword, so a call with the default
     * value sends false.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("fromForgotPassword", this.fromForgotPassword)
        return result
      }
  }

  public companion object {
    public fun actionRegisterFragmentToCheckEmailFragment(fromForgotPassword: Boolean = false):
        NavDirections = ActionRegisterFragmentToCheckEmailFragment(fromForgotPassword)

    /**
     * ActionOnlyNavDirections pairs the action id with an empty argument bundle.
     */
    public fun actionRegisterFragmentToECommunicationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_ECommunicationFragment)
  }
}
