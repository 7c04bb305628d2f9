/*
 * Checks push handling, usage tracking and saving a PDF to Downloads. Each test runs against a
 * stub server started when the class is constructed and stopped by stopApp. startedInCroatia
 * brings the app up against the server, picks a country and runs the splash once. Pushes are fed
 * straight into a created PushMessageService, notifications are read back from the shadow
 * NotificationManager, and what the app sent is read from the server's records.
 */
package mm.com.merkurworld.soldator

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.repository.ProfileRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.notifications.push.PushMessageService
import mm.com.merkurworld.soldator.notifications.push.PushType
import mm.com.merkurworld.soldator.notifications.save2Downloads
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.profile.ChangeLanguageViewModel
import mm.com.merkurworld.soldator.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowEnvironment
import stubserver.InsurerStubServer

/** Push notifications, usage tracking, a PDF saved to Downloads. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsTest {
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() = stopApp(server)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A Croatian user who started the app once (which fetches the country host's token). */
    private fun startedInCroatia() = startAgainst(server).also {
        it.chooseCountry()
        launch(SplashActivity::class.java)
        nextStarted()
    }

    @Test fun aNewsPushIsReportedShownInTheAppsLanguageAndItsTapHandsTheNewsToTheApp() {
        val koin = startedInCroatia()
        // Posting notifications needs this runtime permission from SDK 33 on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        // Each push carries a local and a global title and message; which pair is shown depends on
        // the push.
        fun push(type: String, id: String, lang: String) = service.onMessageReceived(RemoteMessage(bundleOf(
            "push_type" to type, "push_id" to id, "push_item_id" to "hr_1", "push_lang" to lang, "push_country" to "hr",
            "title" to "Nove pogodnosti", "message" to "Pogledajte", "title_global" to "New benefits", "message_global" to "Have a look")))

        push("1", "77", "hr")
        // The second push is of type 5 in another language and is shown with the global texts.
        push("5", "78", "de")
        // Receipts arrive asynchronously, so both are awaited before comparing.
        waitUntil("both receipts") { server.pushReceipts().size == 2 }
        // Keyed by push_id so the comparison does not depend on the order of arrival.
        val receipts = server.pushReceipts().associate { it["push_id"].asString to it["custom"].asBoolean }
        assertEquals(mapOf("77" to false, "78" to true), receipts)
        assertEquals(koin.get<AppStorage>().getDeviceID(), server.pushReceipts()[0]["device_uuid"].asString)
        val titles = notifications().map { it.extras.getString(Notification.EXTRA_TITLE) }
        // Compared as a set, since the order of notifications is not asserted.
        assertEquals(setOf("Nove pogodnosti", "New benefits"), titles.toSet())

        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notifications().single { it.extras.getString(Notification.EXTRA_TITLE) == "Nove pogodnosti" }
            .contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // The splash hands the push on; MainContentActivity opens it after the sign-in (MainScreenTest).
        launch(tap)
        // No user has signed in, so the splash leads to the login.
        assertEquals(AuthActivity::class.java.name, nextStarted().component!!.className)
        val pushManager = koin.get<PushManager>()
        // The push manager has kept the news type and item id for after the sign-in.
        assertEquals(PushType.NEWS to "hr_1", pushManager.type() to pushManager.newsPush().second)
    }

    @Test fun openingChangingTheLanguageAndAClaimReachTrackingWithDeviceAndProfile() {
        runBlocking {
            // Stores a logged-in profile, so later events carry it.
            startedInCroatia().get<ProfileRepository>().loginUser("HRC100101", true, "Ana", "Primjer", "ana.primjer@example.hr").first()
        }

        // The first start has already sent one event; it is awaited here and dropped below.
        waitUntil("the first start's event") { server.trackingEvents().size == 1 }
        val koin = restartProcess()
        launch(SplashActivity::class.java)
        nextStarted()
        koin.get<ChangeLanguageViewModel>().logChangeLanguage()
        koin.get<InsuranceViewModel>().logClaimUploaded()

        val events = { server.trackingEvents().drop(1) }
        waitUntil("three events") { events().size == 3 }
        // Three distinct event ids, compared as a set since their order is not fixed.
        assertEquals(setOf(1, 3, 11), events().map { it["event_id"].asInt }.toSet())
        val storage = koin.get<AppStorage>()
        events().forEach { event ->
            assertEquals(storage.getDeviceID(), event["device_uuid"].asString)
            assertEquals(storage.getDeviceIntallID(), event["device_uuid_install"].asString)
            assertEquals("android", event["device_os"].asString)
            assertEquals("HRC100101", event["profile"].asJsonObject["identification_code"].asString)
            assertEquals("ana.primjer@example.hr", event["profile_data"].asJsonObject["email"].asString)
        }
    }

    @Test fun aSavedPdfLandsInDownloadsAndItsNotificationOpensItAsPdf() {
        // A device's layout, which Robolectric's two storage roots lack: Downloads inside external storage.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Making the Downloads directory's parent the external storage root places Downloads
        // directly inside it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        // A minimal PDF byte sequence; only the bytes are compared.
        val pdf = "%PDF-1.4\n1 0 obj <<>> endobj\n%%EOF\n".toByteArray()
        // The ".pdf" extension is added to the given name, as the file check below shows.
        save2Downloads("Polica 110000101", pdf.inputStream(), app)

        val file = File(downloads, "Polica 110000101.pdf")
        assertArrayEquals(pdf, file.readBytes())
        val notification = notifications().single()
        assertEquals("Polica 110000101.pdf", notification.extras.getString(Notification.EXTRA_TITLE))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        // The viewer is granted read permission on the content URI the intent carries.
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading through the content resolver confirms that the URI resolves to the same bytes.
        assertArrayEquals(pdf, app.contentResolver.openInputStream(open.data!!)!!.readBytes())
    }
}
