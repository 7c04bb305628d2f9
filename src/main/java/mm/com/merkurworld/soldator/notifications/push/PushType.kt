/*
 * Pairs each push category with a fixed integer code, using -1 for UNKONW.
 */
package mm.com.merkurworld.soldator.notifications.push

enum class PushType(val type: Int) {
    NEWS(1), PARTNER(2), BENEFIT(3), CLAIM(4), UNKONW(-1), CUSTOM(5)
}
