/*
 * Wipes all stored app and user data and then relaunches the app from SplashActivity. The order
 * matters: storage is cleared first, so the relaunched splash finds nothing left.
 */
package mm.com.merkurworld.soldator.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage

import mm.com.merkurworld.soldator.ui.splash.SplashActivity

class AnonymizeAgent(
    private val appStorage: AppStorage,
    private val userStorage: UserStorage
) {

    fun resetApp(activity: Activity) {
        clearData()
        restartApp(activity)
    }

    private fun restartApp(activity: Activity) {
        // FLAG_IMMUTABLE is required for PendingIntents when targeting newer Android versions.
        val intent = PendingIntent.getActivity(
            activity, 123456,
            Intent(activity, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val alarm =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A one-shot RTC alarm fires the splash intent about 100 ms after the current activity
        // finishes. RTC does not wake a sleeping device.
        alarm[AlarmManager.RTC, System.currentTimeMillis() + 100] = intent
        activity.finish()
    }

    private fun clearData() {
        appStorage.clearAppData()
        userStorage.clearAllData()
    }
}
