/*
 * Carries the single justBack flag for the privacy policy screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "justBack". Writing and reading use the same key, so
 * a value stored by toBundle or toSavedStateHandle comes back unchanged from the matching from
 * method, and a missing key yields false.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PrivacyPolicyFragmentArgs(
    val justBack: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("justBack", this.justBack)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("justBack", this.justBack)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs {
            bundle.classLoader = PrivacyPolicyFragmentArgs::class.java.classLoader
            val __justBack : Boolean
            // A bundle without the key gives false, the same default as the constructor.
            if (bundle.containsKey("justBack")) {
                __justBack = bundle.getBoolean("justBack")
            } else {
                __justBack = false
            }
            return PrivacyPolicyFragmentArgs(
                justBack = __justBack
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PrivacyPolicyFragmentArgs {
            val __justBack : Boolean?
            if (savedStateHandle.contains("justBack")) {
                __justBack = savedStateHandle["justBack"]
                // A key that is present but null is rejected rather than defaulted, since the flag
                // is a non-null Boolean; only an absent key falls back to false.
                if (__justBack == null) {
                    throw IllegalArgumentException("Argument \"justBack\" of type boolean does not support null values")
                }
            } else {
                __justBack = false
            }
            return PrivacyPolicyFragmentArgs(
                justBack = __justBack
            )
        }
    }
}
