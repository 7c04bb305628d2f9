package mm.com.merkurworld.soldator.notifications.push

/**
 * Holds one push payload. type is required and every other field may be absent.
 */
data class PushData(val id: String?, val country: String?, val type: String, val item: String?)
