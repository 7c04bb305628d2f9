/*
 * Robolectric tests that drive AuthActivity through registration, login, failed login, a forgotten
 * password, fingerprint login, token refresh and a terms change against an InsurerStubServer. Each
 * test checks both what the screen shows and what the stub recorded, through accounts(),
 * customers() and forgottenPasswordRequests(). setUp starts a fresh server and publishes its base
 * URL in the "soldator.server" system property. tearDown stops Koin before the server and clears
 * the property, so the next test can start the app again. The small AuthActivity extensions find
 * views by id, and every step that depends on asynchronous work is polled with waitUntil.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import com.soldator.core.Output
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.persistance.userdata.UserStorage
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.app_logic.ActivityDispatcher
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.custom.TextInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubserver.InsurerStubServer

/** Sign-in and registration from AuthActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AuthFlowTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server and
     * its own recorded requests.
     */
    private val server = InsurerStubServer()

    @Before fun setUp() {
        // The address is read back through baseUrl() after starting, not fixed in advance, so the
        // port given here never has to be known.
        server.start(0)
        // Set before the test body runs, so everything the test starts later sees this server's
        // address.
        System.setProperty("soldator.server", server.baseUrl())
    }

    @After fun tearDown() {
        // Koin keeps one global context, and starting it again while it is still running fails, so
        // it is stopped before the next test's start.
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /**
     * The null-safe call yields false when the id is not in the current layout. isShown is also
     * false while any ancestor is hidden or the view is detached.
     */
    private fun AuthActivity.shows(id: Int) = findViewById<View?>(id)?.isShown == true

    /**
     * Unlike shows, this expects the view to exist; a missing id ends in a NullPointerException.
     */
    private fun AuthActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun AuthActivity.type(id: Int, text: String) {
        // Sets the field's text directly instead of simulating key presses.
        findViewById<TextInputView>(id).text = text
    }

    /** Scrolls a legal page to its end, which lets its accept button work, and accepts. */
    private fun AuthActivity.readAndAccept(page: Int, accept: Int) {
        waitUntil { shows(page) }
        findViewById<View>(page).scrollTo(0, 10_000)
        waitUntil { findViewById<View>(accept).isEnabled }
        click(accept)
    }

    /**
     * Returns null when no dialog has been shown or the latest one is dismissed. A waitUntil
     * comparing it to a string then keeps polling. android.R.id.message is the standard alert
     * message view.
     */
    private fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Accepts the three consent pages in order, registers, and then checks the stub. The stub must
     * hold the new account, and the e-communication consent accepted on the third page must be
     * stored as true. A normal login then lands on MainContentActivity with terms version "4"
     * accepted.
     */
    @Test fun newUserRegistersChecksMailThenLogsInAndAcceptsTheTerms() {
        val auth = openAuth()
        auth.click(R.id.tvLogin)
        auth.readAndAccept(R.id.wvTerms, R.id.tvTermsAccept)
        auth.readAndAccept(R.id.wvPrivacyPolicy, R.id.tv_privacy_accept)
        auth.readAndAccept(R.id.wVEcomunicationTextRegister, R.id.tv_privacy_accept_register)
        waitUntil { auth.shows(R.id.btnCreateAccount) }
        auth.type(R.id.inputTaxNumber, "12345678903")
        auth.type(R.id.inputContractNumber, "110000301")
        auth.type(R.id.inputEmail, "nova.korisnica@example.hr")
        auth.type(R.id.inputPassword, "Nova#2024x")
        auth.type(R.id.inputConfirmPassword, "Nova#2024x")
        auth.click(R.id.btnCreateAccount)
        waitUntil { auth.shows(R.id.btnOpenEmailApp) }
        assertTrue(server.accounts().any { it["username"].asString == "nova.korisnica@example.hr" })
        // first throws if the stub holds no customer with this tax number, so a missing customer
        // also fails the test.
        assertTrue(server.customers().first { it["taxNumber"].asString == "12345678903" }["communicationConsent"].asBoolean)

        auth.click(R.id.btnOpenEmailApp)
        waitUntil { auth.shows(R.id.btnLogin) }
        val main = auth.loginAndAcceptTerms("nova.korisnica@example.hr", "Nova#2024x")
        assertEquals(MainContentActivity::class.java.name, main.component?.className)
        assertEquals("4", GlobalContext.get().get<UserStorage>().getTermsAcceptedVersion())
    }

    /**
     * The empty email is rejected with its own message, and the wrong password with the login
     * error. Neither attempt may start another activity.
     */
    @Test fun anEmptyEmailOrAWrongPasswordShowTheErrorDialog() {
        val auth = openAuth()
        auth.typeLogin("", "Primjer#2024")
        waitUntil { dialogText() == auth.getString(R.string.missing_email) }
        auth.typeLogin("ana.primjer@example.hr", "Pogresna#2024")
        waitUntil { dialogText() == auth.getString(R.string.login_error_text) }
        // Robolectric returns null from nextStartedActivity when nothing was started.
        assertEquals(null, shadowOf(auth).nextStartedActivity)
    }

    /** A rotation keeps each login field's own text. */
    @Test fun theLoginFieldsKeepTheirTextsOverARotation() {
        // The activity returned by openAuth is not used. A separate controller is built so that it
        // can be recreated.
        openAuth()
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        controller.get().type(R.id.inputEmail, "ana.primjer@example.hr")
        controller.get().type(R.id.inputPassword, "Primjer#2024")
        // recreate destroys the activity and builds a new one the way a configuration change does;
        // get() returns the new instance.
        val auth = controller.recreate().get()
        waitUntil { auth.shows(R.id.btnLogin) }
        assertEquals("ana.primjer@example.hr", auth.findViewById<TextInputView>(R.id.inputEmail).text)
        assertEquals("Primjer#2024", auth.findViewById<TextInputView>(R.id.inputPassword).text)
    }

    /**
     * For Serbia the form appears right after the privacy policy. The stub refuses the filled
     * form, and an empty email and an all-lowercase password each fail with their own message. The
     * last check makes sure no account was created along the way.
     */
    @Test fun theRegisterFormShowsTheServersRefusalAndTheValidationMessages() {
        val auth = openAuth("rs")
        auth.click(R.id.tvLogin)
        auth.readAndAccept(R.id.wvTerms, R.id.tvTermsAccept)
        auth.readAndAccept(R.id.wvPrivacyPolicy, R.id.tv_privacy_accept)
        // Serbia asks for no e-communication consent: the form follows the privacy policy.
        waitUntil { auth.shows(R.id.btnCreateAccount) }
        assertFalse(auth.shows(R.id.checkboxEcomunication))
        auth.type(R.id.inputTaxNumber, "100200299")
        auth.type(R.id.inputContractNumber, "210000201")
        auth.type(R.id.inputEmail, "novi.korisnik@example.rs")
        auth.type(R.id.inputPassword, "Novi#2024x")
        auth.type(R.id.inputConfirmPassword, "Novi#2024x")
        auth.click(R.id.btnCreateAccount)
        waitUntil { dialogText() == auth.getString(R.string.register_validation) }

        auth.type(R.id.inputEmail, "")
        auth.click(R.id.btnCreateAccount)
        waitUntil { dialogText() == auth.getString(R.string.alert_message_email_error) }
        auth.type(R.id.inputEmail, "novi.korisnik@example.rs")
        auth.type(R.id.inputPassword, "novilozinka")
        auth.click(R.id.btnCreateAccount)
        waitUntil { dialogText() == auth.getString(R.string.password_criteria_not_matched) }
        assertTrue(server.accounts().none { it["username"].asString == "novi.korisnik@example.rs" })
    }

    /**
     * single() fails on zero or on more than one recorded request, so the request must be sent
     * exactly once.
     */
    @Test fun forgotPasswordSendsTheRequestAndShowsCheckYourEmail() {
        val auth = openAuth()
        auth.click(R.id.tvForgotPassword)
        waitUntil { auth.shows(R.id.btnSend) }
        auth.type(R.id.inputEmail, "ana.primjer@example.hr")
        auth.click(R.id.btnSend)
        waitUntil { auth.shows(R.id.btnOpenEmailApp) }
        assertEquals("ana.primjer@example.hr", server.forgottenPasswordRequests().single()["email"].asString)
    }

    /**
     * signIn stores the credentials first. Enabling biometrics on the shadow manager lets the
     * newly opened auth screen show a prompt, and a successful session opens the main screen.
     */
    @Test fun storedCredentialsAndASucceedingFingerprintLogIn() {
        signIn()
        val biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)

        openAuth()
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainContentActivity::class.java.name, nextStarted().component?.className)
    }

    /**
     * With a 2 s token lifetime, the sleep runs until 50 ms after expiresIn, which is compared as
     * an absolute time in milliseconds. Example: expiresIn = now + 2000 gives a sleep of 2050 ms.
     * maxOf keeps the sleep at 0 if the token has already expired.
     */
    @Test fun anExpiredTokenIsRefreshedOnTheNextCall() {
        server.setTokenLifetimeSeconds(2)
        signIn()
        val users = GlobalContext.get().get<UserManagement>()
        val first = users.getSessionToken()!!
        Thread.sleep(maxOf(0, first.expiresIn - System.currentTimeMillis() + 50))

        val answer = runBlocking { GlobalContext.get().get<UserProfileManager>().getUserInformation() }
        assertTrue(answer is Output.Success)
        // The call must succeed and must have left a different access token stored, which proves
        // it was refreshed.
        assertNotEquals(first.accessToken, users.getSessionToken()!!.accessToken)
    }

    /**
     * The stub raises the Croatian terms version from 4 to 5, and the documents are downloaded
     * again. Dispatching must then clear the session and send the user to AuthActivity. Logging in
     * again stores "5" as the accepted version.
     */
    @Test fun aTermsChangeLogsTheUserOffAndAsksForTheTermsAgain() {
        signIn()
        server.setAppDocument("hr", "android_tc_version", "5")
        val koin = GlobalContext.get()
        koin.get<DataSync>().downloadApplicationDocuments()
        waitUntil { koin.get<ConditionsManager>().currentTCversion() == "5" }

        // A plain activity acts as the host, because checkAndDispatch starts the next screen from
        // the activity it is given.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { koin.get<ActivityDispatcher>().checkAndDispatch(host) }
        val auth = shadowOf(host).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, auth.component?.className)
        assertEquals(null, koin.get<UserManagement>().getSessionToken())

        // The intent the dispatcher started is passed to buildActivity, so AuthActivity receives
        // its extras.
        val main = Robolectric.buildActivity(AuthActivity::class.java, auth).setup().get()
            .loginAndAcceptTerms("ana.primjer@example.hr", "Primjer#2024")
        assertEquals(MainContentActivity::class.java.name, main.component?.className)
        assertEquals("5", koin.get<UserStorage>().getTermsAcceptedVersion())
    }
}
