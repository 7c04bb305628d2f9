/*
 * Maps a Throwable to user text in three cases: an HTTP error, a network failure, and anything
 * else. For an HTTP error it reads the error body once and tries two JSON shapes, then falls back
 * to the raw body. For example, an empty body parses to JsonNull, the cast fails inside
 * runCatching, and the blank body gives message_general_error.
 */
package mm.com.merkurworld.soldator.utils

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soldator.core.network.utils.NoInternetException
import mm.com.merkurworld.soldator.R
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed call into the text shown to the user: the server's own message when its error
 * body carries one (an OAuth error as MerkurPortalType1Error, or an ErrorMessage), else a message
 * for a missing connection or a general one.
 */
class ErrorMapper(private val context: Context) {

    fun map(error: Throwable): String = when (error) {
        is HttpException -> {
            // An OkHttp body can be read only once, so it is kept as a string here, and a missing
            // body becomes an empty string.
            val body = error.response()?.errorBody()?.string().orEmpty()
            // runCatching also absorbs the failed cast when the body is valid JSON but not an
            // object, which leaves json null.
            val json = runCatching { JsonParser.parseString(body) as JsonObject }.getOrNull()
            // The key comes from the property reference, error_description. A top-level string
            // there wins, then message.message. For example, {"message":{"message":"Bad input"}}
            // gives "Bad input".
            json?.get(MerkurPortalType1Error::error_description.name)?.takeIf { it.isJsonPrimitive }?.asString
                ?: (json?.get("message") as? JsonObject)?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                ?: body.ifBlank { context.getString(R.string.message_general_error) }
        }
        is NoInternetException, is IOException -> context.getString(R.string.alert_message_no_internet)
        else -> error.message ?: context.getString(R.string.message_general_error)
    }
}
