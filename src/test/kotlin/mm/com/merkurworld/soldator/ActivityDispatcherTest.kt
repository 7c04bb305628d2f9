/*
 * Drives ActivityDispatcher through a series of stored states and checks which activity it starts
 * each time, together with its terms-change flag. Each test gets a fresh application and Koin from
 * startApp, and tearDown stops Koin afterwards. The storages are looked up from that Koin on every
 * read, so they always belong to the current test's container. dispatch builds a bare activity,
 * runs checkAndDispatch on it and reads back the intent it started.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.app_logic.ActivityDispatcher
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryActivity
import mm.com.merkurworld.soldator.ui.splash.InterAnimActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActivityDispatcherTest {
    private lateinit var koin: Koin
    /**
     * A getter rather than a stored field: koin is lateinit and only assigned in setUp, so
     * resolving at construction would throw.
     */
    private val appStorage get() = koin.get<AppStorage>()
    private val userStorage get() = koin.get<UserStorage>()

    @Before fun setUp() { koin = startApp() }
    @After fun tearDown() { stopKoin() }

    /** Dispatches from a fresh activity; returns the started activity's class name and its terms-change flag. */
    private fun dispatch(): Pair<String, Boolean> {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // runBlocking waits for the suspending dispatch to finish, so the started intent is
        // already recorded when the next line reads it.
        runBlocking { koin.get<ActivityDispatcher>().checkAndDispatch(activity) }
        val started = shadowOf(activity).nextStartedActivity
        // The !! fails the test if the started intent names no component; a missing extra reads as
        // false.
        return started.component!!.className to started.getBooleanExtra("pppOrTcChanged", false)
    }

    @Test fun aTermsChangeOutranksTheCountryAndTheIntroPlaysOnce() {
        appStorage.storeDocuments(tcVersion = "2")
        // With only documents stored, and no country and no accepted terms, the country picker
        // comes first.
        assertEquals(SelectCountryActivity::class.java.name to false, dispatch())

        // Accepted terms of an older version outrank the missing country: the login opens marked as
        // a terms change, with the user logged off.
        userStorage.acceptTerms("1")
        assertEquals(AuthActivity::class.java.name to true, dispatch())
        assertNull(userStorage.getTermsAcceptedVersion())

        // A country, no accepted terms: the intro first, then the login.
        appStorage.setCountry("croatia")
        assertEquals(InterAnimActivity::class.java.name to false, dispatch())
        assertTrue(appStorage.isAnimationShown())
        assertEquals(AuthActivity::class.java.name to false, dispatch())

        // Current terms accepted: still the login, since no user counts as registered here.
        userStorage.acceptTerms("2")
        assertEquals(AuthActivity::class.java.name to false, dispatch())
    }
}
