/*
 * Checks the order in which RegisterViewModel applies its registration checks. Also checks that
 * ChangePasswordViewModel sends a request only once the new password passes. Each model comes from
 * the Koin container started for each test, and results are read from its uiState flow.
 */
package mm.com.merkurworld.soldator

import android.os.Looper
import com.soldator.core.LocalServer
import mm.com.merkurworld.soldator.ui.auth.register.RegisterViewModel
import mm.com.merkurworld.soldator.ui.auth.register.RegisterViewModel.RegisterUIState
import mm.com.merkurworld.soldator.ui.settings.chagepassword.ChangePasswordViewModel
import mm.com.merkurworld.soldator.ui.settings.chagepassword.ChangePasswordViewModel.ChangePasswordUIState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InputValidationTest {
    private lateinit var koin: Koin

    @Before fun setUp() { koin = startApp() }
    @After fun tearDown() { stopKoin() }

    @Test fun registrationStopsAtTheFirstInvalidInput() {
        val model = koin.get<RegisterViewModel>()
        // The defaults form a fully valid input; each case breaks one or more fields to see which
        // error is reported.
        fun validate(password: String = "Abcdef1!", confirm: String = password, username: String = "ana@example.hr",
                     tax: String = "12345678901", contract: String = "42"): RegisterUIState {
            model.validateInput(password, confirm, username, tax, contract, true)
            return model.uiState.value
        }
        fun error(id: Int) = RegisterUIState.ValidationError(id)

        // Tax and email are both empty and the tax error is reported, so tax is checked before
        // email.
        assertEquals(error(R.string.taxnumber_empty), validate(tax = "", username = ""))
        // Contract and password are both empty and the contract error wins.
        assertEquals(error(R.string.contractnumber_empty), validate(contract = "", password = ""))
        assertEquals(error(R.string.alert_message_email_error), validate(username = "ana.example.hr"))
        // Without an upper-case letter the password fails its criteria.
        assertEquals(error(R.string.password_criteria_not_matched), validate(password = "abcdef1!"))
        // A trailing space also fails the criteria.
        assertEquals(error(R.string.password_criteria_not_matched), validate(password = "Abcdef1! "))
        // Passwords that differ only in the confirmation report the mismatch.
        assertEquals(error(R.string.mismatch_password), validate(confirm = "Abcdef1?"))
        // The valid state carries the password, username, tax and contract numbers, and the final
        // true passed in.
        assertEquals(RegisterUIState.ValidationDone("Abcdef1!", "ana@example.hr", "12345678901", "42", true), validate())
    }

    @Test fun aPasswordChangeIsSentOnlyForAValidNewPassword() {
        // LocalServer answers every request with 200 and an empty body, and keeps the request
        // paths in requests.
        LocalServer { 200 to "" }.use { server ->
            val model = koin.get<ChangePasswordViewModel>()
            // Seven characters and no upper case fail locally, and nothing is sent.
            model.changePassword("old", "short1!")
            assertEquals(ChangePasswordUIState.ValidationError(R.string.password_criteria_not_matched), model.uiState.value)
            assertTrue(server.requests.isEmpty())

            model.changePassword("old", "Abcdef1!")
            // The change completes asynchronously; idling the main looper runs the posted work
            // until ChangeDone arrives or five seconds pass.
            val deadline = System.currentTimeMillis() + 5_000
            while (model.uiState.value !is ChangePasswordUIState.ChangeDone && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(ChangePasswordUIState.ChangeDone, model.uiState.value)
            assertTrue(server.requests.toString(), server.requests.any { it.endsWith("/merkurmiddleware/api/user/changePasswordByUser") })
        }
    }
}
