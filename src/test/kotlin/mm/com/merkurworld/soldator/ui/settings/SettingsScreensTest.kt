/*
 * Checks SettingsActivity for a signed-in user against InsurerStubServer: the biometric switch,
 * password change, username change and account deletion. Tests sign in through signInForSettings,
 * which sets the server address first, and most then reach settings the way the profile tab does,
 * by launching the intent MainContentActivity starts. Results are read from the activity's views
 * and dialogs, from Koin-held stores, and from the server's account records. A new password or a
 * deleted account is then confirmed by calling AuthorizationManager's login directly.
 */
package mm.com.merkurworld.soldator.ui.settings

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.Checkable
import androidx.appcompat.app.AlertDialog
import com.soldator.core.Output
import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.clickOk
import mm.com.merkurworld.soldator.launch
import mm.com.merkurworld.soldator.nextStarted
import mm.com.merkurworld.soldator.shownDialog
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.text
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.custom.TextInputView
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubserver.InsurerStubServer

/** SettingsActivity of a signed-in Croatian user against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreensTest {
    /**
     * Started as each test instance is built; tearDown stops it along with Koin.
     */
    private val server = InsurerStubServer().apply { start(0) }
    /**
     * The username the tests sign in with and the one account() looks up on the server.
     */
    private val email = "ana.primjer@example.hr"

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /** The switch can be used only where the device can authenticate; its state is kept. */
    @Test fun biometricSwitchFollowsTheDeviceAndKeepsItsState() {
        signInForSettings()
        // The shadow controls what BiometricManager reports. A new SettingsActivity is built after
        // each change, so each activity sees the state set before it.
        val biometrics = Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        val without = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse(without.findViewById<View>(R.id.biometricSwitch).isEnabled)

        biometrics.setCanAuthenticate(true)
        val with = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = with.findViewById<View>(R.id.biometricSwitch)
        assertTrue(switch.isEnabled)
        // The password login turned biometric login on.
        assertTrue((switch as Checkable).isChecked)
        switch.performClick()
        // A tap turns the stored biometric flag off at once, without a confirmation.
        assertFalse(GlobalContext.get().get<AppStorage>().getBiometric())
        // A new activity reads the stored flag, so the switch shows off.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse((again.findViewById<View>(R.id.biometricSwitch) as Checkable).isChecked)
    }

    /** A weak new or a wrong old password is refused with its message; the right change logs in. */
    @Test fun passwordChangeIsCheckedAndTheNewPasswordLogsIn() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.btnChangePasswrod).performClick()
        // "weak" fails the app's password rules, and the dialog shows the criteria message.
        changePassword(settings, "Primjer#2024", "weak")
        assertTrue(shownDialog().text().contains(settings.getString(R.string.password_criteria_not_matched)))
        shownDialog().clickOk()

        // The server rejects the wrong old password, and the password stored on the server stays
        // the same.
        changePassword(settings, "Wrong#2024", "Novo#Geslo2025")
        assertTrue(shownDialog().text().contains("Old password is not correct"))
        assertEquals("Primjer#2024", account()?.get("password")?.asString)
        shownDialog().clickOk()

        changePassword(settings, "Primjer#2024", "Novo#Geslo2025")
        waitUntil { shownDialog().text().contains(settings.getString(R.string.change_password_succsess)) }
        // The new password logs in directly through AuthorizationManager, without going through
        // the UI.
        assertTrue(runBlocking { GlobalContext.get().get<AuthorizationManager>().loginUser(email, "Novo#Geslo2025") } is Output.Success)
    }

    /** The new username reaches the server, the user is logged off and asked to check the e-mail. */
    @Test fun usernameChangeLogsOffAndAsksToCheckTheEmail() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.btnChangeUsername).performClick()
        waitUntil { settings.findViewById<View?>(R.id.inputEmail) != null }
        settings.findViewById<TextInputView>(R.id.inputEmail).text = "ivo.zakljucan@example.hr" // another account's
        settings.findViewById<View>(R.id.btnChangeUsername).performClick()
        // An address that another account already uses is refused, and the dialog names that
        // address.
        assertTrue(shownDialog().text().contains(settings.getString(R.string.change_username_email_used_error, "ivo.zakljucan@example.hr")))
        shownDialog().clickOk()
        settings.findViewById<TextInputView>(R.id.inputEmail).text = "ana.nova@example.hr"
        settings.findViewById<View>(R.id.btnChangeUsername).performClick()
        // Success shows the button that opens the mail app, and the server record now has the new
        // username.
        waitUntil { settings.findViewById<View?>(R.id.btnOpenEmailApp) != null }
        assertEquals("ana.nova@example.hr", server.accounts().first { it.get("partnerNumber").asInt == 100101 }.get("username").asString)
        // The session token is cleared afterwards, so the user is logged off.
        waitUntil { GlobalContext.get().get<UserManagement>().getSessionToken() == null }
    }

    /** After the confirmation the account is gone, the user logged off, the old login refused. */
    @Test fun deletedAccountIsGoneAndItsLoginRefused() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.btnDeleteAccount).performClick()
        // The first tap opens the confirmation screen. Its own delete button then asks once more,
        // and OK confirms.
        waitUntil { settings.findViewById<View?>(R.id.tvHeading) != null }
        settings.findViewById<View>(R.id.btnDeleteAccount).performClick()
        shownDialog().clickOk()
        waitUntil { settings.findViewById<View?>(R.id.btnOpenEmailApp) != null }
        // The account is gone from the server, so the lookup by username finds nothing.
        assertNull(account())
        waitUntil { GlobalContext.get().get<UserManagement>().getSessionToken() == null }
        assertFalse(runBlocking { GlobalContext.get().get<AuthorizationManager>().loginUser(email, "Primjer#2024") } is Output.Success)
    }

    /**
     * Fills old, new and confirmation fields, with the confirmation equal to the new password,
     * once the form exists, then submits it.
     */
    private fun changePassword(settings: SettingsActivity, old: String, new: String) {
        waitUntil { settings.findViewById<View?>(R.id.inputOldPassword) != null }
        settings.findViewById<TextInputView>(R.id.inputOldPassword).text = old
        settings.findViewById<TextInputView>(R.id.inputPassword).text = new
        settings.findViewById<TextInputView>(R.id.inputConfirmPassword).text = new
        settings.findViewById<View>(R.id.btnChangePassword).performClick()
    }

    /**
     * Looks up the server account by the original username; returns null once the account is
     * deleted or renamed.
     */
    private fun account() = server.accounts().firstOrNull { it.get("username").asString == email }

    private fun signInForSettings() {
        System.setProperty("soldator.server", server.baseUrl())
        signIn(email)
    }

    /** Settings as the profile tab opens them. */
    private fun openSettings(): SettingsActivity {
        signInForSettings()
        val main = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        main.findViewById<View>(R.id.mainProfileFragment).performClick()
        waitUntil { main.findViewById<View?>(R.id.tvSettings) != null }
        main.findViewById<View>(R.id.tvSettings).performClick()
        // Launches the intent that the settings entry started and returns it as SettingsActivity.
        return launch(nextStarted()) as SettingsActivity
    }
}
