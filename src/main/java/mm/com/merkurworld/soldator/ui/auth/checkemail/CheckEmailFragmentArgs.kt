/*
 * Carries the fromForgotPassword flag to the check-email screen, converting it to and from a
 * Bundle or SavedStateHandle under the same key. A missing key yields false on both reading paths.
 */
package mm.com.merkurworld.soldator.ui.auth.checkemail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckEmailFragmentArgs(
  val fromForgotPassword: Boolean = false
) : NavArgs {
  /**
   * Always writes the key, so fromBundle on the result returns an equal instance.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromForgotPassword", this.fromForgotPassword)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromForgotPassword", this.fromForgotPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckEmailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = CheckEmailFragmentArgs::class.java.classLoader
      val __fromForgotPassword : Boolean
      if (bundle.containsKey("fromForgotPassword")) {
        __fromForgotPassword = bundle.getBoolean("fromForgotPassword")
      } else {
        __fromForgotPassword = false
      }
      return CheckEmailFragmentArgs(__fromForgotPassword)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckEmailFragmentArgs {
      val __fromForgotPassword : Boolean?
      if (savedStateHandle.contains("fromForgotPassword")) {
        // A key that is present but null is rejected rather than defaulted, unlike the bundle
        // path, where getBoolean cannot return null.
        __fromForgotPassword = savedStateHandle["fromForgotPassword"]
        if (__fromForgotPassword == null) {
          throw IllegalArgumentException("Argument \"fromForgotPassword\" of type boolean does not support null values")
        }
      } else {
        __fromForgotPassword = false
      }
      return CheckEmailFragmentArgs(__fromForgotPassword)
    }
  }
}
