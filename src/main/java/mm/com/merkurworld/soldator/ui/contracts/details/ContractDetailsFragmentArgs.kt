/*
 * Carries the one required contract number for the contract details screen and moves it to and
 * from a Bundle or a SavedStateHandle under the same "contractNumber" key. Each from... factory
 * reads back what its matching to... method writes. Both throw IllegalArgumentException when the
 * key is absent or holds null, and never fall back to a default.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContractDetailsFragmentArgs(
    val contractNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contractNumber", this.contractNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contractNumber", this.contractNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContractDetailsFragmentArgs {
            // Set before any read so that the bundle unparcels its contents with this class's
            // loader.
            bundle.setClassLoader(ContractDetailsFragmentArgs::class.java.classLoader)
            val __contractNumber : String?
            if (bundle.containsKey("contractNumber")) {
                __contractNumber = bundle.getString("contractNumber")
                // A key that is present but mapped to null fails too, e.g. after
                // putString("contractNumber", null), because the property is non-nullable.
                if (__contractNumber == null) {
                    throw IllegalArgumentException("Argument \"contractNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractNumber\" is missing and does not have an android:defaultValue")
            }
            return ContractDetailsFragmentArgs(__contractNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContractDetailsFragmentArgs {
            val __contractNumber : String?
            if (savedStateHandle.contains("contractNumber")) {
                __contractNumber = savedStateHandle["contractNumber"]
                // Same null rule as fromBundle: contains() alone is not enough, because a key can
                // exist with a null value.
                if (__contractNumber == null) {
                    throw IllegalArgumentException("Argument \"contractNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contractNumber\" is missing and does not have an android:defaultValue")
            }
            return ContractDetailsFragmentArgs(__contractNumber)
        }
    }
}
