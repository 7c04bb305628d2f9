/*
 * Runs app starts against the stub server as Android would. startAgainst points the app at the
 * server and starts it, and launch builds activities from the intents the app starts. The looper
 * loop in waitUntil destroys activities that finish. The started list is shared by launch,
 * waitUntil and stopApp, so stopApp must run after each test to clear it along with Koin, the
 * server and the property.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryViewModel
import org.junit.Assert.assertNotNull
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.InsurerStubServer

/**
 * The host's part of a start against the stub server, for classes with @LazyApplication(LazyLoad.ON):
 * the setting, then the application ([startApp]).
 */
fun startAgainst(server: InsurerStubServer): Koin {
    // Set before startApp so the app's network setup already sees the server's address.
    System.setProperty("soldator.server", server.baseUrl())
    val koin = startApp()
    return koin
}

/** The country chosen as SelectCountryActivity stores it (index in CountriesConstants.countryList). */
fun Koin.chooseCountry(index: Int = 0) = get<SelectCountryViewModel>().setLanguage(CountriesConstants.countryList[index])

/** A later start: a new process keeps the stored data and makes its singletons anew. */
fun restartProcess(): Koin {
    stopKoin()
    (RuntimeEnvironment.getApplication() as MerkurApplication).onCreate()
    return GlobalContext.get()
}

fun stopApp(server: InsurerStubServer) {
    started.clear()
    stopKoin()
    server.stop()
    System.clearProperty("soldator.server")
}

private val started = mutableListOf<ActivityController<out Activity>>()

/**
 * Runs the main looper until the condition holds; the network answers on real threads meanwhile.
 * Finished activities are destroyed on the way, as Android does.
 */
fun waitUntil(what: String, timeoutMs: Long = 60000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // filter works on a copy, so removing from started inside forEach does not disturb the
        // iteration.
        started.filter { it.get().isFinishing }.forEach { started.remove(it); it.pause().stop().destroy() }
        if (condition()) return
        // Throws AssertionError naming what was awaited, so a timeout reads as a test failure.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** The next activity the app starts (waited for). */
fun nextStarted(): Intent {
    var next: Intent? = null
    waitUntil("an activity to start") {
        // nextStartedActivity removes the intent. Each call therefore returns the next start in
        // order, never the same one twice.
        next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        next != null
    }
    // The loop returns only after next holds a non-null intent.
    return next!!
}

/** Starts what the intent names, as Android would, up to resumed. */
fun launch(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // Recorded in started so waitUntil can destroy it once it finishes.
    return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
}

fun launch(type: Class<out Activity>) = launch(Intent(RuntimeEnvironment.getApplication(), type))

/** The dialog on screen, waited for; its title and message through [text]. */
fun shownDialog(): AlertDialog {
    // Only a showing AlertDialog ends the wait; another kind of dialog or a dismissed one does
    // not.
    waitUntil("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    return ShadowDialog.getLatestDialog() as AlertDialog
}

fun AlertDialog.text(): String =
    listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message)
        .joinToString("\n") { id -> findViewById<TextView>(id)?.text?.toString().orEmpty() }

fun AlertDialog.clickOk() {
    val button = getButton(AlertDialog.BUTTON_NEUTRAL)
    assertNotNull(button)
    button.performClick()
    // Idles the looper so work posted by the click runs before the caller checks its effect.
    shadowOf(Looper.getMainLooper()).idle()
}
