/*
 * Carries one boolean navigation argument, isEcommAccepted, into ProfileFragment. It converts the
 * argument to and from a Bundle or a SavedStateHandle, always under the same key. When the key is
 * missing, reading falls back to false, which matches the constructor default.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isEcommAccepted: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEcommAccepted", this.isEcommAccepted)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isEcommAccepted", this.isEcommAccepted)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is assigned to the bundle before any value is read from it.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __isEcommAccepted : Boolean
            // A bundle without the key yields false instead of failing.
            if (bundle.containsKey("isEcommAccepted")) {
                __isEcommAccepted = bundle.getBoolean("isEcommAccepted")
            } else {
                __isEcommAccepted = false
            }
            return ProfileFragmentArgs(
                    isEcommAccepted = __isEcommAccepted
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            val __isEcommAccepted : Boolean?
            if (savedStateHandle.contains("isEcommAccepted")) {
                // A present key holding null is rejected because the property is a non-null
                // Boolean. A missing key still yields false.
                __isEcommAccepted = savedStateHandle["isEcommAccepted"]
                if (__isEcommAccepted == null) {
                    throw IllegalArgumentException("Argument \"isEcommAccepted\" of type boolean does not support null values")
                }
            } else {
                __isEcommAccepted = false
            }
            return ProfileFragmentArgs(
                    isEcommAccepted = __isEcommAccepted
            )
        }
    }
}
