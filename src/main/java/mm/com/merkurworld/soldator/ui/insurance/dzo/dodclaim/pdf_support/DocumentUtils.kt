package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support

import android.app.Activity
import android.net.Uri

import java.io.File
import java.io.FileOutputStream

/**
 * Copies a content Uri into the app cache so later code can read it as a plain file Uri.
 */
object DocumentUtils {
    fun getFile(mContext: Activity?, documentUri: Uri): Uri {
        val inputStream = mContext?.contentResolver?.openInputStream(documentUri)
        var file = File("")
        // If the activity is null or the stream cannot be opened, the loop never runs and an empty
        // file is still created and returned.
        inputStream.use { input ->
            file =
                File(mContext?.cacheDir, java.lang.String.valueOf(System.currentTimeMillis()) + ".pdf")
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(4 * 1024)
                var read = -1
                // read keeps the last byte count and a missing stream counts as -1; -1
                // marks end of stream and stops the loop.
                while ((input?.read(buffer) ?: -1).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            }
        }
        return Uri.fromFile(file)
    }
}
