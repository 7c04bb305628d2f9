/*
 * A smoke test that the app code, its generated resources, AndroidX and the Robolectric runtime
 * work together, using the app's email validator as the probe. Without lazy loading, the
 * application is created before the test runs.
 */
package mm.com.merkurworld.soldator

import androidx.core.util.PatternsCompat
import org.robolectric.RuntimeEnvironment
import android.content.Context
import mm.com.merkurworld.soldator.utils.validators.CompositeValidator
import mm.com.merkurworld.soldator.utils.validators.MinLengthValidator
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.koin.core.context.stopKoin

/** The build's pieces together: app code, the app's R from aapt2, AndroidX and Robolectric on SDK 35. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    // MerkurApplication, the manifest's application, starts Koin.
    @After fun tearDown() { stopKoin() }

    @Test fun emailValidatorReportsTheAppsOwnMessage() {
        val context = RuntimeEnvironment.getApplication() as Context
        val message = context.getString(R.string.alert_message_email_error)
        // The first failing validator supplies the error text: empty input fails the length check
        // first, even though it also fails the pattern.
        val validator = CompositeValidator(arrayOf(
            MinLengthValidator(1, "empty"),
            RegexValidator(PatternsCompat.EMAIL_ADDRESS.toRegex(), message)))

        // Pins the simulated SDK level.
        assertEquals(35, android.os.Build.VERSION.SDK_INT)
        assertEquals("empty", validator.validate("").errorText)
        assertEquals(message, validator.validate("not-an-address").errorText)
        assertTrue(validator.validate("ana@example.hr").isValid)
    }
}
