/*
 * Carries the single navigation argument hideButtons to the terms register screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, both under the key "hideButtons". When
 * the key is missing from either source, the value falls back to false.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TermsRegisterFragmentArgs(
    val hideButtons: Boolean = false
) : NavArgs {
    @Suppress("CanBeVal", "DEPRECATION")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("hideButtons", this.hideButtons)
        return __result
    }

    @Suppress("CanBeVal", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("hideButtons", this.hideButtons)
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TermsRegisterFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.setClassLoader(TermsRegisterFragmentArgs::class.java.classLoader)
            val __hideButtons : Boolean
            // An absent key yields the default false rather than an error.
            if (bundle.containsKey("hideButtons")) {
                __hideButtons = bundle.getBoolean("hideButtons")
            } else {
                __hideButtons = false
            }
            return TermsRegisterFragmentArgs(__hideButtons)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsRegisterFragmentArgs {
            val __hideButtons : Boolean?
            if (savedStateHandle.contains("hideButtons")) {
                __hideButtons = savedStateHandle["hideButtons"]
                // A key that is present but holds null is rejected, while a missing key defaults
                // to false.
                if (__hideButtons == null) {
                    throw IllegalArgumentException("Argument \"hideButtons\" of type boolean does not support null values")
                }
            } else {
                __hideButtons = false
            }
            return TermsRegisterFragmentArgs(__hideButtons)
        }
    }
}
