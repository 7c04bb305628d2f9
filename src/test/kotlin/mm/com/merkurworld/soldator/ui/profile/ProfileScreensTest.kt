/*
 * Tests the profile tab of a signed-in Croatian user: membership card, personal data,
 * e-communication consent, language change, legal pages, about us, the contact form and the hidden
 * reset screen. Most tests start from openProfileTab, which points the app at the stub server,
 * signs in, builds MainContentActivity from signIn's intent and opens the tab, and
 * openProfileScreen goes one screen further. Checks read view texts, WebView URLs recorded by
 * Robolectric's shadow, dialogs and started intents, and compare them with the server's records of
 * customers, contact messages and tracking events. tearDown stops Koin and the server and clears
 * the server property.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.app.Activity
import android.app.AlarmManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.userdata.UserManagement
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.nextStarted
import mm.com.merkurworld.soldator.shownDialog
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.text
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.SecretScreenActivity
import mm.com.merkurworld.soldator.ui.contracts.navHost
import mm.com.merkurworld.soldator.ui.profile.contact.ContactDialog
import mm.com.merkurworld.soldator.ui.splash.SplashActivity
import mm.com.merkurworld.soldator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.InsurerStubServer

/** The profile tab of a signed-in Croatian user against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreensTest {
    /**
     * Port 0 lets the system pick a free port; each test instance gets its own server.
     */
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /** The membership card on the profile tab. */
    @Test fun profileTabShowsTheMembershipCard() {
        val main = openProfileTab()
        assertEquals("Ana Primjer", main.text(R.id.user_name))
        assertEquals("HRC100101", main.text(R.id.card_number))
    }

    /** The personal data the server holds. */
    @Test fun profileScreenShowsThePersonalData() {
        val main = openProfileScreen()
        assertEquals("Ana Primjer", main.text(R.id.tv_select_item))
        assertEquals("HRC100101", main.text(R.id.tvAccsessCode))
        // The birth date must match including its trailing dot.
        assertEquals("12.04.1985.", main.text(R.id.tvBirthdate))
        assertEquals("ana.primjer@example.hr", main.text(R.id.tvEmail))
        assertEquals("12345678901", main.text(R.id.tvTaxNumber))
    }

    /** On after reading and accepting the terms, off after confirming. */
    @Test fun eCommunicationIsGivenAfterItsTermsAndWithdrawnAfterTheQuestion() {
        val main = openProfileScreen()
        // Switching on first opens the terms page instead of turning the switch on at once.
        main.findViewById<View>(R.id.eCommunicationSwitch).performClick()
        waitUntil { main.findViewById<View?>(R.id.wVEcomunicationText) != null }
        val page = main.findViewById<WebView>(R.id.wVEcomunicationText)
        val version = server.appDocuments("hr").get("eCommunication_version").asString
        // The URL carries the eCommunication version that the server lists for hr, so the expected
        // page follows the server's data.
        assertEquals("https://api.insurer-a.example/disclaimer/2020/eCommunication_v$version.html", shadowOf(page).lastLoadedUrl)
        val accept = main.findViewById<View>(R.id.tv_privacy_accept)
        // Accept stays disabled until the terms page has been scrolled.
        assertFalse(accept.isEnabled)
        // A scroll of one pixel is enough to enable accept.
        page.scrollTo(0, 1)
        accept.performClick()
        // Consent is read from the server's customer record, so this waits for the app's update to
        // reach the server.
        waitUntil { consent() == true }

        // Back on the profile screen, the switch must read as checked.
        waitUntil { main.findViewById<View?>(R.id.eCommunicationSwitch)?.let { (it as android.widget.Checkable).isChecked } == true }
        // Back from the profile leads to the profile tab, not to the terms again.
        assertEquals(R.id.mainProfileFragment, main.navHost().navController.previousBackStackEntry?.destination?.id)
        // Switching off asks a question before anything is sent.
        main.findViewById<View>(R.id.eCommunicationSwitch).performClick()
        // The question's "Yes" (turn it off) is its negative button.
        shownDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The consent flag on the server turns false only after the answer.
        waitUntil { consent() == false }
    }

    /** English reloads the partners in English and brings the main screen back in English. */
    @Test fun choosingEnglishReloadsThePartnersAndTheScreensInEnglish() {
        val main = openProfileTab()
        val partners = GlobalContext.get().get<PartnersDAO>()
        // Before the switch, the stored partners contain no English entries.
        assertTrue(runBlocking { partners.getAllPartnersByLang("en") }.isEmpty())
        main.findViewById<View>(R.id.tvLanguage).performClick()
        waitUntil { main.findViewById<View?>(R.id.country_dropdown) != null }
        // The dropdown's select row opens the list of languages, which must hold two rows.
        main.findViewById<View>(R.id.country_dropdown).findViewById<View>(R.id.tv_select_item).performClick()
        waitUntil { main.findViewById<RecyclerView?>(R.id.rv_list_items)?.childCount == 2 }
        val rows = main.findViewById<RecyclerView>(R.id.rv_list_items)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as TextView).text == "English" }.performClick()
        main.findViewById<View>(R.id.save_language).performClick()

        // Saving restarts the main screen: the next started intent targets MainContentActivity.
        val restarted = nextStarted()
        assertEquals(MainContentActivity::class.java.name, restarted.component?.className)
        val english = runBlocking { partners.getAllPartnersByLang("en") }
        // After the reload, partner 501 has an English short name stored.
        assertEquals("Example Coffee", english.first { it.id == "501" }.nameShort)
        // Building an activity from the restart intent checks that the chosen locale is applied
        // when it is created.
        val again = Robolectric.buildActivity(MainContentActivity::class.java, restarted).setup().get()
        assertEquals("en", again.resources.configuration.locales[0].language)
    }

    /** The country's privacy policy and terms of use in their current versions. */
    @Test fun privacyPolicyAndTermsLoadTheCountrysPages() {
        val main = openProfileTab()
        // The expected URLs use the versions the server lists for hr, so they follow whatever the
        // server holds.
        val documents = server.appDocuments("hr")
        main.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals("https://api.insurer-a.example/disclaimer/2020/datenschutzerklarung_v${documents.get("pp_version").asString}.html",
            main.loadedPage())
        // Back returns to the profile tab; the wait covers its views being rebuilt.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.findViewById<View?>(R.id.tvTermsAndConditions) != null }
        main.findViewById<View>(R.id.tvTermsAndConditions).performClick()
        assertEquals("https://api.insurer-a.example/disclaimer/2020/nutzungsbedingungen_android_v${documents.get("android_tc_version").asString}.html",
            main.loadedPage())
    }

    /** The insurer's contact data and text from the country host. */
    @Test fun aboutUsShowsTheServersData() {
        val main = openProfileTab()
        main.findViewById<View>(R.id.btnAboutUs).performClick()
        // The phone number fills once the server answers, so a non-empty number marks the load.
        waitUntil { main.text(R.id.tvPhoneNumber).isNotEmpty() }
        assertEquals("+385 1 555 0000", main.text(R.id.tvPhoneNumber))
        assertEquals("info@example.hr", main.text(R.id.tvMerkurEmail))
        assertEquals("Izmišljeni osiguravatelj, samo za ovu demonstraciju.", main.text(R.id.tvAboutUs))
    }

    /** An empty subject is refused, a refused send is reported; a full message reaches the insurer and closes the dialog. */
    @Test fun contactMessageIsCheckedAndSent() {
        val main = openProfileTab()
        main.findViewById<View>(R.id.btnContact).performClick()
        // The contact form is a fragment of the nav host; the wait holds until it is the last
        // child fragment.
        waitUntil { main.currentFragment() is ContactDialog }
        val dialog = main.currentFragment() as ContactDialog
        val form = dialog.requireView()
        form.findViewById<EditText>(R.id.etMessage).setText("Please call me.")
        // With the subject still empty the app refuses to send, so no message reaches the server.
        form.findViewById<View>(R.id.btnSend).performClick()
        assertTrue(shownDialog().text().contains("Must not be empty"))
        assertTrue(server.contactMessages().isEmpty())
        form.findViewById<EditText>(R.id.etSubject).setText(" ") // passes the app's check, the insurer refuses it
        form.findViewById<View>(R.id.btnSend).performClick()
        // The server's refusal is reported in a dialog.
        waitUntil { shownDialog().text().contains("Message could not be sent") }

        form.findViewById<EditText>(R.id.etSubject).setText("Callback")
        form.findViewById<View>(R.id.btnSend).performClick()
        waitUntil { server.contactMessages().isNotEmpty() }
        assertEquals("Callback", server.contactMessages()[0].get("subject").asString)
        // A successful send closes the form.
        waitUntil { main.currentFragment() !is ContactDialog }
    }

    /** A long press on the membership card opens the hidden screen. */
    @Test fun longPressOnTheCardOpensTheHiddenScreen() {
        val main = openProfileTab()
        // The long press starts SecretScreenActivity, and nextStarted reads the intent it started.
        main.findViewById<View>(R.id.membership_card).performLongClick()
        assertEquals(SecretScreenActivity::class.java.name, nextStarted().component?.className)
    }

    /** The hidden screen's reset reports itself, wipes the app's and the user's data and restarts at the splash. */
    @Test fun resetWipesTheAppAndRestartsItAtTheSplash() {
        // This test builds the hidden screen directly instead of going through the profile tab.
        System.setProperty("soldator.server", server.baseUrl())
        signIn()
        val secret = Robolectric.buildActivity(SecretScreenActivity::class.java).setup().get()
        // The expected count comes from the DAO, so it matches whatever the sign-in stored.
        val stored = runBlocking { GlobalContext.get().get<PartnersDAO>().getAllPartners() }.size
        waitUntil { secret.text(R.id.tvStoredPartners) == "Stored partners: $stored" }
        // The refresh interval starts at 12h.
        assertEquals("12h", secret.text(R.id.etPartnerRefresh))
        val appStorage = GlobalContext.get().get<AppStorage>()
        // Pairs of typed text and the value then stored: "soon" is not taken and 12h stays, while
        // "30m" is stored as typed; each round saves and reads the storage back.
        for ((typed, stored) in listOf("soon" to "12h", "30m" to "30m")) {
            secret.findViewById<EditText>(R.id.etPartnerRefresh).setText(typed)
            secret.findViewById<View>(R.id.btnSaveRefresh).performClick()
            assertEquals(stored, appStorage.getPartnerRefreshAsString())
        }
        secret.findViewById<View>(R.id.btnAnonymize).performClick()
        // The activity finishing marks the end of the reset.
        waitUntil { secret.isFinishing }

        // The reset must have sent a tracking event with event_id 30.
        assertTrue(server.trackingEvents().any { it.get("event_id")?.asString == "30" })
        val koin = GlobalContext.get()
        // After the wipe the country reads as an empty string and there is no session token.
        assertEquals("", koin.get<AppStorage>().getCountry())
        assertNull(koin.get<UserManagement>().getSessionToken())
        val alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)
        // The restart is a scheduled alarm whose PendingIntent opens SplashActivity.
        val restart = shadowOf(alarms).nextScheduledAlarm!!.operation
        assertEquals(SplashActivity::class.java.name, shadowOf(restart).savedIntent.component?.className)
    }

    /**
     * The property is set before signIn so both the sign-in and the activity use this server; the
     * activity is built from the intent signIn returns.
     */
    private fun openProfileTab(): MainContentActivity {
        System.setProperty("soldator.server", server.baseUrl())
        val main = Robolectric.buildActivity(MainContentActivity::class.java, signIn()).setup().get()
        main.findViewById<View>(R.id.mainProfileFragment).performClick()
        // A non-blank user name marks the tab as loaded.
        waitUntil { main.text(R.id.user_name).isNotBlank() }
        return main
    }

    private fun openProfileScreen(): MainContentActivity {
        val main = openProfileTab()
        main.findViewById<View>(R.id.tvProfile).performClick()
        // Partner number 100101 shows the profile screen has loaded; consent uses the same number
        // to find the customer record.
        waitUntil { main.text(R.id.tvPartnerNumber) == "100101" }
        return main
    }

    /**
     * Reads the consent flag of the customer with partner number 100101; first throws if there is
     * none.
     */
    private fun consent() = server.customers().first { it.get("partnerNumber").asInt == 100101 }.get("communicationConsent").asBoolean


    /**
     * The nav host's last child fragment is the one on top, for example the contact form.
     */
    private fun MainContentActivity.currentFragment(): Fragment? = navHost().childFragmentManager.fragments.lastOrNull()

    private fun MainContentActivity.loadedPage(): String? {
        waitUntil { findViewById<WebView?>(R.id.webViewProfilePrivacyPolicyAndTerms) != null }
        return shadowOf(findViewById<WebView>(R.id.webViewProfilePrivacyPolicyAndTerms)).lastLoadedUrl
    }

    /**
     * A missing view or text gives an empty string, so waits such as isNotEmpty can poll before
     * the view exists.
     */
    private fun Activity.text(id: Int) = findViewById<TextView?>(id)?.text?.toString().orEmpty()
}
