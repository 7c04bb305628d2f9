/*
 * Wraps the document-picker round trip for the Activity Result API. Launching needs no input, and
 * the result is the chosen PDF's Uri or null.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system document picker for one PDF. The picked document's Uri grants a persistable
 * read permission, which the claim screens take before copying it through DocumentUtils.
 */
class FilePickerContract : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
        // a stream, and the MIME type limits them to PDFs.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/pdf")
    }

    /**
     * A cancelled pick, or a result without data, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == RESULT_OK) intent?.data else null
    }
}
