/*
 * Copies an input stream into the public Downloads folder as "<fileName>.pdf" and builds a URI for
 * the saved file. It then posts a FileNotification that opens that file. Only
 * FileNotFoundException is caught, and when it is thrown no notification is posted.
 */
package mm.com.merkurworld.soldator.notifications

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.use

fun save2Downloads(fileName: String, inputStream: InputStream, context: Context) {
    val fileDownload =
        File(
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$fileName.pdf",
        )

    try {
        copyStreamToFile(inputStream, fileDownload)
        val uri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    "mm.com.merkurworld.soldator.fileprovider",
                    fileDownload,
                )
            } else {
                Uri.fromFile(fileDownload)
            }
        FileNotification(context).createNotification(uri)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }
}

private fun copyStreamToFile(
    inputStream: InputStream,
    outputFile: File,
) {
    // Both streams are closed by use even when read or write throws. The caller's stream is
    // therefore consumed and closed here.
    inputStream.use { input ->
        val outputStream = FileOutputStream(outputFile)
        outputStream.use { output ->
            val buffer = ByteArray(4 * 1024) // buffer size
            while (true) {
                val byteCount = input.read(buffer)
                // read returns -1 at end of stream. Every other count is written exactly, for
                // example 4096 for full chunks and fewer bytes for the last one.
                if (byteCount < 0) break
                output.write(buffer, 0, byteCount)
            }
            output.flush()
        }
    }
}
