/*
 * Holds one attached claim file: its location, its kind and a mutable selection flag.
 */
package mm.com.merkurworld.soldator.ui.insurance.claims

import android.net.Uri

data class ClaimDataItem(
    val uri: Uri,
    val type: ClaimDataType,
    var selected: Boolean = false
)
