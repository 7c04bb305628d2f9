/*
 * Adapts a plain callback to LiveData's Observer, passing each Event's content through at most
 * once.
 */
package mm.com.merkurworld.soldator.utils

import androidx.lifecycle.Observer

/**
 * Observes an [Event] and hands its content on only when it has not been handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // A null event or a null payload never reaches the callback, because a ?. step stops
        // there.
        event?.contentIfNotHandled?.let(onEventUnhandledContent)
    }
}
