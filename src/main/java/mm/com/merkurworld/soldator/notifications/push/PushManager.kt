/*
 * Reads push extras from a launching intent, keeps the last payload that has a type, and answers
 * queries about it. Call managePush first. Until it has run, or when the intent has no type extra,
 * isActive is false and type() returns UNKONW.
 */
package mm.com.merkurworld.soldator.notifications.push

import android.content.Intent
import android.util.Log

class PushManager {

    private val PUSH_TYPE = "push_type"
    private val PUSH_ID = "push_id"
    private val PUSH_ITEM_ID = "push_item_id"
    /**
     * The country field is filled from the "push_lang" extra key.
     */
    private val PUSH_COUNTRY = "push_lang"

    private var activePush = false

    private var pushData: PushData? = null

    fun managePush(intent: Intent) {
        val type = intent.getStringExtra(PUSH_TYPE)
        val pushId = intent.getStringExtra(PUSH_ID)
        val pushItemId = intent.getStringExtra(PUSH_ITEM_ID)
        val pushCountry = intent.getStringExtra(PUSH_COUNTRY)

        Log.i("PUSHTEST", "PushManager")
        Log.i(
            "PUSHTEST",
            "type:$type,pushId:$pushId,pushItemId:$pushItemId,pushCountry$pushCountry",
        )
        type?.let {
            pushData = PushData(pushId, pushCountry, type, pushItemId)
            // Once set, activePush stays true for this instance. A later intent without a type
            // leaves the earlier payload as it was.
            activePush = true
        }
    }

    fun isActive() = activePush

    fun type(): PushType {
        return when (pushData?.type) {
            "1" -> PushType.NEWS
            "2" -> PushType.PARTNER
            "3" -> PushType.BENEFIT
            "4" -> PushType.CLAIM
            "5" -> PushType.CUSTOM
            else -> PushType.UNKONW
        }
    }

    fun newsPush() = Pair(pushData?.country, pushData?.item)

    fun pushItemId() = pushData?.item

    fun pushId() = pushData?.id
}
