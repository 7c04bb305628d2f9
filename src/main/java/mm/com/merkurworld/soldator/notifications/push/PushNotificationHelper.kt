/*
 * Builds and posts a system notification for an incoming push whose tap opens the splash screen
 * with the push's type, id, item id and country. createPushNotification draws a random id and
 * wraps the splash start intent in an immutable PendingIntent keyed by that id. On Android O and
 * later it makes sure the high-importance channel exists, then builds the notification on that
 * channel. It posts the notification only when notification permission is granted. The channel id
 * is shared between setupChannels and the builder through the companion constant.
 */
package mm.com.merkurworld.soldator.notifications.push

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.splash.SplashActivity

class PushNotificationHelper(private val context: Context) {

    fun createPushNotification(
        title: String,
        message: String,
        pushType: String?,
        pushId: String?,
        pushItemId: String?,
        pushCountry: String?
    ) {
        // The id (0 to 59999) serves as both the PendingIntent request code and the notification
        // id, so each push shows separately instead of replacing an earlier one, unless two pushes
        // draw the same number.
        val notificationId = Random.nextInt(60000)

        // Intent equality ignores extras, so the distinct request code keeps the system from
        // handing back an earlier PendingIntent that carries another push's values.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, SplashActivity.getStartIntent(context, pushType, pushId, pushItemId, pushCountry),
            PendingIntent.FLAG_IMMUTABLE
        )

        // Creating a channel whose id already exists does not reset the user's importance or sound
        // settings, so calling this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels()
        }

        /* with empty intent */
        val dummyIntent = Intent(context, SplashActivity::class.java)
            .apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP // for all above the Activity passed as parameter
            }
            .apply {
                flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP // replaces the flag set above
            }

        val dummyPI =
            PendingIntent.getActivity(
                context,
                notificationId,
                dummyIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // On Android O and later, the channel's importance and settings govern how this
        // notification alerts; the priority and sound set here apply on older versions.
        val notificationBuilder = NotificationCompat.Builder(context, ADMIN_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_icon)
            .setContentTitle(title)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(message)
            )
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(dummyPI)
            .setContentIntent(pendingIntent)
            .setSound(notificationSound)

        // Without the permission, the push is dropped after logging; nothing is queued to be shown
        // later.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("DDAKDA", "no permissions")
            return
        }
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }

    /**
     * Defines the single channel that every push notification is posted to, using the app name as
     * its user-visible label.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannels() {
        val adminChannelName = context.getString(R.string.app_name)
        val adminChannel: NotificationChannel
        adminChannel = NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH)
        adminChannel.enableLights(true)
        adminChannel.lightColor = Color.GREEN
        adminChannel.enableVibration(true)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(adminChannel)
    }

    companion object {
        /**
         * Changing this value creates a new channel, and the old one stays in system settings.
         */
        val ADMIN_CHANNEL_ID = "admin_chanel"
    }
}
