/*
 * Robolectric tests of the start a new user goes through: splash, country choice, the intro
 * animation and then login. They also cover the dialogs that server data triggers (update, alert,
 * policy update, no internet) and the What's New screen. Each test starts the app against the stub
 * with startAgainst(server) and then reads storage, documents and partners through the Koin
 * instance it returns. Screens are launched from the intents that earlier screens started, so each
 * step follows from the previous one. tearDown hands the server to stopApp.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.userdata.UserStorage
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.select_country.SelectCountryActivity
import mm.com.merkurworld.soldator.ui.splash.InterAnimActivity
import mm.com.merkurworld.soldator.ui.splash.SplashActivity
import mm.com.merkurworld.soldator.ui.whatsnew.WhatsNewActivity
import mm.com.merkurworld.soldator.ui.whatsnew.WhatsNewDetailsFragment
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.InsurerStubServer

/** The start as a new user meets it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartUpTest {
    /**
     * Started in the initializer, so the server is already running when the test body begins;
     * JUnit builds a new instance for each test.
     */
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() = stopApp(server)

    /**
     * The country list is checked to be hidden before its header is clicked. The code then waits
     * until there is one row for every entry of CountriesConstants.countryList. single() fails if
     * no row, or more than one row, carries the title. Clicking next step confirms the choice.
     */
    private fun Activity.pickCountry(title: Int) {
        val list = findViewById<RecyclerView>(R.id.rv_list_items)
        assertFalse(list.isShown) // the list opens from its header
        findViewById<View>(R.id.tv_select_item).performClick()
        waitUntil("the country list") { list.childCount == CountriesConstants.countryList.size }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }
            .single { it.text == getString(title) }.performClick()
        findViewById<View>(R.id.tvNextStep).performClick()
    }

    /**
     * runBlocking is needed because getAllPartnersByLang is called as a suspend function.
     */
    private fun partners(koin: Koin, language: String) = runBlocking { koin.get<PartnersDAO>().getAllPartnersByLang(language) }

    /**
     * After Croatia is chosen, the Munir token, document version "4" and the Croatian partners
     * must be stored before the intro starts. The intro's button leads to login. After a process
     * restart, the splash goes straight to login.
     */
    @Test fun aFirstStartChoosesCroatiaShowsTheIntroOnceAndALaterStartOpensTheLogin() {
        val koin = startAgainst(server)
        launch(SplashActivity::class.java)
        val select = launch(nextStarted())
        assertTrue(select is SelectCountryActivity)

        select.pickCountry(R.string.country_title_hr)
        val intro = nextStarted()
        assertEquals(InterAnimActivity::class.java.name, intro.component!!.className)
        assertNotNull(koin.get<UserStorage>().getMunirToken())
        assertEquals("4", koin.get<AppStorage>().getAppDocuments()!!.androidTcVersion)
        assertTrue(partners(koin, "hr").any { it.countryCode == "hr" })

        val getStarted = launch(intro).findViewById<View>(R.id.btnGetStarted)
        // The animation is loaded on a background thread; the clock moves on until it has played.
        waitUntil("the intro's button") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); getStarted.isShown }
        getStarted.performClick()
        assertEquals(AuthActivity::class.java.name, nextStarted().component!!.className)

        restartProcess()
        launch(SplashActivity::class.java)
        assertEquals(AuthActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * South Tyrol must store "de" as the language and version "5" of the terms. Its German
     * partners must include one with country code "it".
     */
    @Test fun southTyrolSpeaksGermanAndTakesItsOwnHostsDocumentsAndPartners() {
        val koin = startAgainst(server)
        launch(SelectCountryActivity::class.java).pickCountry(R.string.country_title_st)

        assertEquals(InterAnimActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("de", koin.get<AppStorage>().getLanguage())
        assertEquals("5", koin.get<AppStorage>().getAppDocuments()!!.androidTcVersion)
        assertTrue(partners(koin, "de").any { it.countryCode == "it" })
    }

    @Test fun aNewerAndroidVersionOnTheServerAsksForTheUpdateInTheStore() {
        // The stub's Android version value is set above the app's version, so the splash asks for
        // an update. OK must open the store page of this package.
        server.setAppDocument("hr", "mobileVersions.android", "13000")
        startAgainst(server).chooseCountry()
        launch(SplashActivity::class.java)

        val dialog = shownDialog()
        assertEquals("Nova verzija\nMolimo ažurirajte aplikaciju.", dialog.text())
        dialog.clickOk()
        assertEquals("market://details?id=mm.com.merkurworld.soldator", nextStarted().dataString)
    }

    @Test fun anActiveAlertIsShownAndItsOkEndsTheStart() {
        // With the alert active, its title and message appear in the dialog, and OK finishes the
        // splash.
        server.setAppDocument("hr", "alert_info.active", "1")
        startAgainst(server).chooseCountry()
        val splash = launch(SplashActivity::class.java)

        val dialog = shownDialog()
        assertEquals("Obavijest\nOdržavanje sustava u nedjelju.", dialog.text())
        dialog.clickOk()
        assertTrue(splash.isFinishing)
    }

    @Test fun newTermsOnTheServerShowThePolicyUpdateAndLeadToTheLogin() {
        val koin = startAgainst(server)
        koin.chooseCountry()
        // Accepting terms "3" while the stub serves "4" makes the stored version out of date.
        koin.get<UserStorage>().acceptTerms("3")
        launch(SplashActivity::class.java)

        val dialog = shownDialog()
        assertTrue(dialog.text().endsWith(dialog.context.getString(R.string.alert_text_policy_update)))
        dialog.clickOk()
        val login = nextStarted()
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
        // The login intent carries pppOrTcChanged = true, so the auth screen knows the terms
        // changed.
        assertTrue(login.getBooleanExtra("pppOrTcChanged", false))
    }

    @Test fun whatsNewShowsTheServersItemsAndSkipOpensTheLogin() {
        startAgainst(server).chooseCountry()
        // onSelectCountry = true makes the screen first show the first-country dialog, which must
        // be closed before the pager is checked.
        val whatsNew = launch(Intent(RuntimeEnvironment.getApplication(), WhatsNewActivity::class.java).putExtra("onSelectCountry", true))
        val dialog = shownDialog()
        assertTrue(dialog.text().endsWith(dialog.context.getString(R.string.alert_message_first_country_set)))
        dialog.clickOk()

        val pager = whatsNew.findViewById<ViewPager2>(R.id.vpWhatsNewPartners)
        // The stub serves two items; the title check then confirms which item is first.
        waitUntil("the items") { pager.adapter?.itemCount == 2 }
        waitUntil("the first item's title") {
            whatsNew.findViewById<TextView>(R.id.whatsnew_title).text == "Poštanski sandučić"
        }
        whatsNew.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(AuthActivity::class.java.name, nextStarted().component!!.className)
    }

    /** An item's details are restored when the activity is recreated (a rotation), under the start page it adds anew; back reaches them. */
    @Test fun whatsNewDetailsSurviveARotation() {
        startAgainst(server).chooseCountry()
        val controller = Robolectric.buildActivity(WhatsNewActivity::class.java).setup()
        waitUntil("the first item's title") {
            controller.get().findViewById<TextView>(R.id.whatsnew_title).text == "Poštanski sandučić"
        }
        controller.get().findViewById<View>(R.id.whats_learn_more).performClick()
        waitUntil("the details") { controller.get().findViewById<View?>(R.id.vpWhatsNewGallery)?.isShown == true }

        // After recreation the start page is shown again. Back must then reveal the details
        // fragment that was restored under it, not an empty screen.
        val turned = controller.recreate().get()
        waitUntil("the start page") { turned.findViewById<View?>(R.id.vpWhatsNewPartners)?.isShown == true }
        turned.onBackPressed()
        waitUntil("the restored details") { turned.supportFragmentManager.fragments.any { it is WhatsNewDetailsFragment && it.isVisible } }
    }

    @Test fun withTheServerDownTheStartShowsTheNoInternetDialog() {
        startAgainst(server).chooseCountry()
        // The server is stopped only after the country is stored, so the splash's own requests are
        // the ones that fail.
        server.stop()
        launch(SplashActivity::class.java)

        val dialog = shownDialog()
        assertTrue(dialog.text().endsWith(dialog.context.getString(R.string.alert_message_no_internet)))
    }
}
