/*
 * Signs a new user in through the real app against the stub server. openAuth prepares the country,
 * token and app documents once per test and resumes AuthActivity. typeLogin fills the form, and
 * loginAndAcceptTerms waits until the terms or the main screen appear. waitUntil is the shared
 * loop where main-thread work meets network replies from other threads. The keystore stub goes in
 * before the application object is created.
 */
package mm.com.merkurworld.soldator

import android.content.Intent
import android.os.Looper
import android.view.View
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.custom.TextInputView
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.keystore.AndroidKeyStoreProvider

/** Idles the main looper until [done] holds; network calls finish on their own threads. */
fun waitUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
    // The deadline uses wall-clock time, because replies arrive on real threads rather than on the
    // looper's clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs everything already posted to the main thread before the condition is read. UI
        // updates caused by a reply are therefore seen on the same pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Once the deadline passes, this throws IllegalStateException. With the default, that is
        // after about a minute of 20 ms rounds.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/**
 * The app as its start leaves it for a new user (done once a test): the country chosen as
 * SelectCountryActivity stores it, the country host's token and the app documents fetched; then
 * AuthActivity, resumed.
 * Needs the stub server running and soldator.server set.
 */
fun openAuth(country: String = "hr"): AuthActivity {
    AndroidKeyStoreProvider.install()
    RuntimeEnvironment.getApplication() // made here, after the keystore, where the test class loads it lazily
    val koin = GlobalContext.get()
    val dataSync = koin.get<DataSync>()
    // Setup runs only from a fresh state. A second call in the same test reuses the loaded
    // documents and just builds another AuthActivity.
    if (dataSync.syncState.value == DataSync.DataSyncState.None) {
        koin.get<SelectCountryViewModel>().setLanguage(
            CountriesConstants.countryList.first { with(CountriesConstants) { it.countryCode } == country })
        runBlocking { koin.get<MunirTokenManager>().authorizeWithMunir() }
        dataSync.downloadApplicationDocuments()
        // Any state other than None ends the wait, including an error, which the next line turns
        // into a failure.
        waitUntil { dataSync.syncState.value != DataSync.DataSyncState.None }
        check(dataSync.syncState.value !is DataSync.DataSyncState.SyncError) { "app documents not loaded" }
    }
    // setup() takes the activity through create, start and resume.
    return Robolectric.buildActivity(AuthActivity::class.java).setup().get()
}

/** Types the e-mail and password into LoginFragment and clicks Login. */
fun AuthActivity.typeLogin(email: String, password: String) {
    findViewById<TextInputView>(R.id.inputEmail).text = email
    findViewById<TextInputView>(R.id.inputPassword).text = password
    findViewById<View>(R.id.btnLogin).performClick()
}

/** The next activity started, once one is (without taking it off the list). */
private fun peekStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

/**
 * From LoginFragment: types the e-mail and password, clicks Login, accepts the one-time terms once
 * shown; returns the intent that starts MainContentActivity.
 */
fun AuthActivity.loginAndAcceptTerms(email: String, password: String): Intent {
    typeLogin(email, password)
    // Either the terms screen appears or, when none is shown, an activity starts straight away.
    waitUntil { findViewById<View?>(R.id.tvTermsAccept) != null || peekStarted() != null }
    findViewById<View?>(R.id.tvTermsAccept)?.performClick()
    // Peeking leaves the intent on the started list until the match is found; the next line then
    // removes it.
    waitUntil { peekStarted()?.component?.className == MainContentActivity::class.java.name }
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/**
 * Signs a seed account in as a user would: AuthActivity as the start opens it, e-mail and password
 * typed, Login clicked, the one-time terms accepted; returns the intent that starts
 * MainContentActivity, and leaves the app logged in. Needs the stub server running and
 * soldator.server set before the app's first network call; the test class stops Koin after each
 * test (stopKoin()), since every test's MerkurApplication starts it again.
 */
fun signIn(email: String = "ana.primjer@example.hr", password: String = "Primjer#2024", country: String = "hr"): Intent =
    openAuth(country).loginAndAcceptTerms(email, password)
