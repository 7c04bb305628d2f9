/*
 * Carries the document and claim ids for the document screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "documentId" and "claimId". Either value may be
 * null, but each key must be present when the arguments are read back.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClaimDocumentFragmentArgs(
  public val documentId: String?,
  public val claimId: String?
) : NavArgs {
  /**
   * Both keys are always written, even with null values, so a Bundle from this method always
   * passes fromBundle.
   */
  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("documentId", this.documentId)
    result.putString("claimId", this.claimId)
    return result
  }

  @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("documentId", this.documentId)
    result.set("claimId", this.claimId)
    return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClaimDocumentFragmentArgs {
      bundle.classLoader = ClaimDocumentFragmentArgs::class.java.classLoader
      val __documentId : String?
      if (bundle.containsKey("documentId")) {
        __documentId = bundle.getString("documentId")
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      val __claimId : String?
      if (bundle.containsKey("claimId")) {
        __claimId = bundle.getString("claimId")
      } else {
        throw IllegalArgumentException("Required argument \"claimId\" is missing and does not have an android:defaultValue")
      }
      return ClaimDocumentFragmentArgs(__documentId, __claimId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimDocumentFragmentArgs {
      val __documentId : String?
      if (savedStateHandle.contains("documentId")) {
        __documentId = savedStateHandle["documentId"]
      } else {
        throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
      }
      val __claimId : String?
      if (savedStateHandle.contains("claimId")) {
        __claimId = savedStateHandle["claimId"]
      } else {
        throw IllegalArgumentException("Required argument \"claimId\" is missing and does not have an android:defaultValue")
      }
      return ClaimDocumentFragmentArgs(__documentId, __claimId)
    }
  }
}
