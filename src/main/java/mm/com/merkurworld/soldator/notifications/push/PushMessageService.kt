/*
 * Handles Firebase data messages. It picks the title and message in the stored app language, or
 * the global texts as a fallback. It reports the push ID to the backend in the background and
 * shows a notification through PushNotificationHelper. Messages with an empty data map are
 * ignored.
 */
package mm.com.merkurworld.soldator.notifications.push

import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.soldator.core.network.UtilityService
import com.soldator.core.persistance.appdata.AppStorage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class PushMessageService : FirebaseMessagingService() {
    private val appStorage: AppStorage by inject()
    /**
     * Nothing in this class cancels this IO scope, so each report coroutine runs on its own, apart
     * from the notification.
     */
    private val coroutineScopePush = CoroutineScope(Dispatchers.IO)

    private var broadcaster: LocalBroadcastManager? = null
    internal val utilityService: UtilityService by inject()

    override fun onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("DDAKDA", "onMessageReceived" + " " + remoteMessage.data.size)
        super.onMessageReceived(remoteMessage)

        handleMessage(remoteMessage)
    }

    private fun handleMessage(remoteMessage: RemoteMessage) {
        Log.d("DDAKDA", "handleMessage" + " " + remoteMessage.data.size)
        Log.d("DDAKDA", "handleMessage raw " + " " + remoteMessage.data)
        if (remoteMessage.data.size > 0) {
            Timber.d(remoteMessage.data.toString())
            val pushType = remoteMessage.data["push_type"]
            val pushId = remoteMessage.data["push_id"]
            val pushItemId = remoteMessage.data["push_item_id"]
            // Missing lang and country values become empty strings instead of null.
            val pushLang = remoteMessage.data["push_lang"].orEmpty()
            val pushCountry = remoteMessage.data["push_country"].orEmpty()

            // For example, with stored language "en", push_lang "en" picks "title" and push_lang
            // "de" picks "title_global". A missing key gives an empty title.
            val pushTitle =
                if (appStorage.getLanguage().contentEquals(pushLang)) {
                    remoteMessage.data["title"].orEmpty()
                } else {
                    remoteMessage.data["title_global"].orEmpty()
                }

            val pushMessage =
                if (appStorage.getLanguage().contentEquals(pushLang)) {
                    remoteMessage.data["message"].orEmpty()
                } else {
                    remoteMessage.data["message_global"].orEmpty()
                }

            // A report is sent only when push_id is present. Type "5", which PushManager maps to
            // CUSTOM, goes to pushNotifyCustom, and every other type, null included, goes to
            // pushNotify. collect() consumes the flow and throws away its values.
            coroutineScopePush.launch {
                pushId?.let { id ->
                    if (pushType != null && pushType.contentEquals("5")) {
                        utilityService.pushNotifyCustom(id, "1").collect()
                    } else {
                        utilityService.pushNotify(id, "1").collect()
                    }
                }
            }

            Log.d("DDAKDA", "handleMessage pushType " + " " + pushType)
            Log.d("DDAKDA", "handleMessage pushId " + " " + pushId)
            Log.d("DDAKDA", "handleMessage pushItemId " + " " + pushItemId)
            Log.d("DDAKDA", "handleMessage pushCountry " + " " + pushCountry)
            Log.d("DDAKDA", "handleMessage title " + " " + pushTitle)
            Log.d("DDAKDA", "handleMessage message " + " " + pushMessage)
            // This runs right after the report is launched and does not wait for it to finish.
            PushNotificationHelper(this).createPushNotification(
                pushTitle,
                pushMessage,
                pushType,
                pushId,
                pushItemId,
                pushCountry,
            )
        }
    }
}
