/*
 * Receives ON_START and ON_STOP events from whatever lifecycle it is added to. Both handlers have
 * empty bodies.
 */
package mm.com.merkurworld.soldator.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.soldator.core.persistance.appdata.AppStorage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppLifecycleListener : LifecycleObserver, KoinComponent {

    private var timer = 0L

    /**
     * Resolved lazily from the Koin container the first time it is read.
     */
    private val appStorage: AppStorage by inject()
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }
}
