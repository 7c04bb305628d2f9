/*
 * Sends screen-view events to Firebase Analytics and switches collection on or off; the
 * firebaseAnalytics instance must be assigned before use, and logScreen skips logging until it is.
 */
package mm.com.merkurworld.soldator.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

object Analytics {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun enable(){
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

    }

    fun disable(){
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    fun logScreen(name: ScreenNames){
        // Until firebaseAnalytics is assigned, screen events are silently dropped instead of
        // throwing.
        if(::firebaseAnalytics.isInitialized){
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW){
                param(FirebaseAnalytics.Param.SCREEN_NAME, name.screen)
            }
        }
    }

}
