/*
 * Carries the single eCommAccept flag that the registration screen receives through navArgs. The
 * flag is written to and read from either a Bundle or a SavedStateHandle under the key
 * "eCommAccept". On both read paths a missing key yields false, matching the constructor default.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RegisterFragmentArgs(
  public val eCommAccept: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("eCommAccept", this.eCommAccept)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eCommAccept", this.eCommAccept)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
      val __eCommAccept : Boolean
      // An absent key falls back to false, so an empty Bundle gives eCommAccept = false.
      if (bundle.containsKey("eCommAccept")) {
        __eCommAccept = bundle.getBoolean("eCommAccept")
      } else {
        __eCommAccept = false
      }
      return RegisterFragmentArgs(__eCommAccept)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFragmentArgs {
      val __eCommAccept : Boolean?
      if (savedStateHandle.contains("eCommAccept")) {
        // Unlike the Bundle path, a key that is present but holds null is rejected with
        // IllegalArgumentException instead of defaulting to false.
        __eCommAccept = savedStateHandle["eCommAccept"]
        if (__eCommAccept == null) {
          throw IllegalArgumentException("Argument \"eCommAccept\" of type boolean does not support null values")
        }
      } else {
        __eCommAccept = false
      }
      return RegisterFragmentArgs(__eCommAccept)
    }
  }
}
