/*
 * Tests the mailbox tab: each test points the app at its own stub server through the
 * soldator.server property, signs in, opens the tab and waits for a given text. Screens are read
 * as lists of shown texts, so assertions compare exact text sequences of the inbox and archive
 * lists. openGroup switches box and opens a year group, clicking the header again while a refresh
 * rebuilds the list, and rowWith finds the action icon of a document row. After each action the
 * tests check both the screen and the server's stored mailbox entries.
 */
package mm.com.merkurworld.soldator.ui.postfach

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.contracts.clickHeader
import mm.com.merkurworld.soldator.ui.contracts.openTab
import mm.com.merkurworld.soldator.ui.contracts.screen
import mm.com.merkurworld.soldator.ui.contracts.shownPdf
import mm.com.merkurworld.soldator.ui.contracts.shownTexts
import mm.com.merkurworld.soldator.ui.contracts.viewWith
import mm.com.merkurworld.soldator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.InsurerStubServer

/** The mailbox tab against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class PostfachTest {
    /**
     * Port 0 lets the system pick a free port, which baseUrl reports; each test instance gets its
     * own server.
     */
    private val server = InsurerStubServer().apply { start(0) }

    /**
     * Koin is stopped so the next test's application can start it again, and the property is
     * cleared so a stopped server's URL is not used next.
     */
    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /**
     * The property must be set before signIn so that the sign-in and the activity both use this
     * server; loaded is a text that appears once the tab shows its data, for example "Inbox (1)".
     */
    private fun openMailbox(email: String, password: String, country: String, loaded: String): MainContentActivity {
        System.setProperty("soldator.server", server.baseUrl())
        signIn(email, password, country)
        val activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        activity.openTab(R.id.postfachMainFragment)
        waitUntil { loaded in activity.screen }
        return activity
    }

    /** Shows the box of [button] and opens its [group] until [row] shows: a refresh still under way rebuilds the box with its groups closed. */
    private fun Activity.openGroup(button: Int, group: String, row: String) {
        findViewById<View>(button).performClick()
        // Each round clicks the group header only while the title shows and the row does not. If a
        // refresh rebuilt the list with the group closed, the next round opens it again, and a
        // group whose row already shows is not clicked shut.
        waitUntil {
            if (row !in screen && group in screen) clickHeader(group)
            row in screen
        }
    }

    /**
     * The texts shown under the given list, in order; hidden rows do not count.
     */
    private fun Activity.list(id: Int) = shownTexts(findViewById(id))

    /**
     * Finds the innermost shown view that contains name and has an image child, and returns that
     * child for clicking.
     */
    private fun Activity.rowWith(name: String, image: Int) = viewWith(name) { it.findViewById<View?>(image) != null }.findViewById<View>(image)

    /**
     * Searches every customer's mailbox for the entry with this documentId; first throws if none
     * matches.
     */
    private fun mailboxDocument(documentId: String): JsonObject = server.customers().flatMap { it.getAsJsonArray("mailbox") }
        .map { it.asJsonObject }.first { it["documentId"].asString == documentId }

    /** The unread group open, then the documents by year; the unread count of each box on its button. */
    @Test fun mailboxShowsTheUnreadGroupTheYearsAndTheUnreadCounts() {
        val activity = openMailbox("ana.primjer@example.hr", "Primjer#2024", "hr", "Inbox (1)")
        assertTrue("Archive (0)" in activity.screen)
        // Exact order: the unread group header, its document's date and title, then the closed
        // 2024 header.
        assertEquals(listOf("Unread messages", "01.03.2025", "Obavijest o obnovi police", "2024"), activity.list(R.id.recyclerViewPostfach))

        // The archive's 2024 group starts closed, so openGroup opens it until the archived
        // document's title shows.
        activity.openGroup(R.id.btnArchiv, "2024", "Godišnji izvještaj 2023")
        assertEquals(listOf("2024", "20.01.2024", "Godišnji izvještaj 2023"), activity.list(R.id.recyclerViewArchive))
    }

    /** Opening an unread document shows its PDF and marks it read, so the count drops. */
    @Test fun readingADocumentShowsItsPdfAndDropsTheCount() {
        val activity = openMailbox("ana.primjer@example.hr", "Primjer#2024", "hr", "Inbox (1)")
        activity.rowWith("Obavijest o obnovi police", R.id.llDocumentHolderPostgaing).performClick()

        // shownPdf returns the raw bytes as ISO-8859-1 text, so the document's marker string can
        // be searched for in it.
        assertTrue("(Document 7001)" in activity.shownPdf())
        // The count falls from 1 to 0 once the app marks the document read.
        waitUntil { "Inbox (0)" in activity.screen }
        assertEquals(true, mailboxDocument("7001")["read"].asBoolean)
        activity.onBackPressedDispatcher.onBackPressed()
        // After back there is no unread group left, so the inbox shows only the year headers, 2025
        // then 2024.
        assertEquals(listOf("2025", "2024"), activity.list(R.id.recyclerViewPostfach))
    }

    /** A document that fails to download ends the spinner. */
    @Test fun aDocumentThatFailsToDownloadStopsTheSpinner() {
        val activity = openMailbox("ana.primjer@example.hr", "Primjer#2024", "hr", "Inbox (1)")
        // Stopping the server before the click makes the download fail.
        server.stop()
        activity.rowWith("Obavijest o obnovi police", R.id.llDocumentHolderPostgaing).performClick()
        val progress = activity.findViewById<View>(R.id.progress)
        // The spinner shows right after the click, before the failure arrives.
        assertEquals(View.VISIBLE, progress.visibility)
        // It must end INVISIBLE, not GONE.
        waitUntil { progress.visibility == View.INVISIBLE }
    }

    /** Archiving moves a document to the archive, restoring brings it back, deleting removes it; empty boxes say so. */
    @Test fun archiveRestoreAndDeleteADocument() {
        // This account's inbox loads showing its 2024 group, so the group title serves as the
        // loaded text.
        val activity = openMailbox("maja.zgled@example.si", "Zgled#2024", "si", "2024")
        activity.openGroup(R.id.btnPostengang, "2024", "Obvestilo o polici")
        // Archiving the only inbox document leaves the inbox showing its empty text.
        activity.rowWith("Obvestilo o polici", R.id.archiveImage).performClick()
        waitUntil { activity.list(R.id.recyclerViewPostfach) == listOf("There are no documents in your inbox.") }

        activity.openGroup(R.id.btnArchiv, "2024", "Obvestilo o polici")
        activity.rowWith("Obvestilo o polici", R.id.restoreImage).performClick()
        waitUntil { activity.list(R.id.recyclerViewArchive) == listOf("There are no documents in your archive.") }
        // The document is archived a second time so the delete below acts on it in the archive.
        activity.openGroup(R.id.btnPostengang, "2024", "Obvestilo o polici")
        activity.rowWith("Obvestilo o polici", R.id.archiveImage).performClick()
        waitUntil { activity.list(R.id.recyclerViewPostfach) == listOf("There are no documents in your inbox.") }
        activity.openGroup(R.id.btnArchiv, "2024", "Obvestilo o polici")
        activity.rowWith("Obvestilo o polici", R.id.deleteImage).performClick()
        waitUntil { activity.list(R.id.recyclerViewArchive) == listOf("There are no documents in your archive.") }
        // Deleting sets a flag on the server's mailbox entry, and the entry itself can still be
        // found.
        assertEquals(true, mailboxDocument("7301")["deleted"].asBoolean)
    }
}
