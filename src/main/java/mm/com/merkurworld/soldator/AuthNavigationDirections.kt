package mm.com.merkurworld.soldator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Directions for the actions of the auth navigation graph, to pass through to any generic
 * methods using these directions as a parameter.
 */
class AuthNavigationDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so the destination receives no bundle; adding arguments needs a
     * different NavDirections type.
     */
    fun actionCheckEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_checkEmailFragment)
  }
}
