/*
 * Holds one payload and one flag. The getter both reads and consumes, so any read, even by a log
 * or a second observer, uses up the content.
 */
package mm.com.merkurworld.soldator.utils

/**
 * Wraps a LiveData payload that is to be acted on once, such as a navigation or a dialog click.
 */
open class Event<out T>(private val content: T) {

    /**
     * Only the getter sets this, and nothing resets it.
     */
    private var hasBeenHandled = false

    /**
     * The content on the first read, null on every later one.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
