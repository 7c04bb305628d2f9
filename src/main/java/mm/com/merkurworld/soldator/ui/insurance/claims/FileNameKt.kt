/*
 * Derives a display file name from a Uri. A file-scheme Uri gives the last segment of its path, a
 * content Uri asks the ContentResolver, and any other scheme gives null.
 */
package mm.com.merkurworld.soldator.ui.insurance.claims

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

fun Context.getFileName(uri: Uri): String? = when (uri.scheme) {
    "file" -> File(uri.path).name
    "content" -> getCursorContent(uri)
    else -> null
}

/**
 * Returns null when the query gives no cursor, when the cursor has no rows, or when any exception
 * is thrown.
 */
private fun Context.getCursorContent(uri: Uri) = try {
    contentResolver.query(uri, null, null, null, null)
        ?.let { cursor ->
            val filename = if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) else null
            cursor.close()
            filename
        }
} catch (e: Exception) {
    null
}
