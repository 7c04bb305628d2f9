/*
 * Posts a status-bar notification for a saved file. createNotification looks up the file's display
 * name through the content resolver and wraps a view intent for the URI in an immutable
 * PendingIntent. It then makes sure the channel exists and posts the notification. The
 * notification ID is always 1, so each new call replaces the previous file notification instead of
 * adding another.
 */
package mm.com.merkurworld.soldator.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.io.use
import mm.com.merkurworld.soldator.R

class FileNotification(private val context: Context) {

    companion object {
        /**
         * The builder and createNotificationChannel both use this ID, so from Android 8 the
         * notification goes to the channel that was just created.
         */
        val CHANNEL_ID = "id"
    }

    fun createNotification(selectedUri: Uri) {
        val contentResolver = context.contentResolver
        val filename = getFilenameFromUri(selectedUri, contentResolver)

        val fileIntent = Intent(Intent.ACTION_VIEW)
        // The viewer is chosen as for a PDF whatever the file actually holds.
        fileIntent.setDataAndType(selectedUri, "application/pdf")
        fileIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        fileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val fileContentPendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                fileIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )

        // This runs before notify because from Android 8 a notification on a channel that doesn't
        // exist is not shown. Creating a channel that already exists again does no harm.
        createNotificationChannel()

        val notificationBuilder =
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_icon)
                .setContentTitle(filename)
                .setContentText(context.getString(R.string.notification_file_text))
                .setAutoCancel(true)
                .setContentIntent(fileContentPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(1, notificationBuilder.build())
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (O), and older versions ignore the channel
        // ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, "file", importance).apply {
                description = "your file"
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Returns the DISPLAY_NAME column of the first row, or null when the query gives back no
     * cursor. The cursor is closed by use.
     */
    fun getFilenameFromUri(returnUri: Uri, contentResolver: ContentResolver): String? {
        var filename: String? = null

        return contentResolver.query(returnUri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            filename = cursor.getString(nameIndex)
            filename
        }
    }
}
