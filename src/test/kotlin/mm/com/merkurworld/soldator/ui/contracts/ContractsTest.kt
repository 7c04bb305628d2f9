/*
 * Robolectric tests of the contracts tab and contract details for seed accounts on the stub
 * server. They check the list order, every details section, the agent's dial intent, a car
 * contract's two sections, the PDF view of a document, and how the screen reacts when the server
 * is stopped. Native graphics and a screen 1600 dp tall are used for every test. openContracts
 * signs in through the shared signIn, builds MainContentActivity, opens the contracts tab and
 * waits until the given contract number is among activity.screen's texts. Each test must call
 * openContracts first, because it sets the activity field.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsFragment
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsViewModel
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsViewModel.ContractDetailsUIStates
import mm.com.merkurworld.soldator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.InsurerStubServer

/** The contracts tab of a Croatian account with two active contracts and an ended one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp")
class ContractsTest {
    private val server = InsurerStubServer().apply { start(0) }
    /**
     * Set only by openContracts; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainContentActivity

    /** The contracts tab of a seed account, once [shown] is listed. */
    private fun openContracts(email: String = "ana.primjer@example.hr", password: String = "Primjer#2024", country: String = "hr",
                              shown: String = "110000101") {
        System.setProperty("soldator.server", server.baseUrl())
        signIn(email, password, country)
        activity = Robolectric.buildActivity(MainContentActivity::class.java).setup().get()
        activity.openTab(R.id.contractsFragment)
        // The wait ends once the expected contract number is among the shown texts.
        waitUntil { shown in activity.screen }
    }

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    /** The active contracts with title and number, the highest number first; the ended one is left out. */
    @Test fun contractsTabListsTheActiveContracts() {
        openContracts()
        // Contract 110000102 is listed before 110000101 because the higher number comes first. The
        // ended contract does not appear.
        assertEquals(listOf("Dodatno zdravstveno osiguranje", "110000102", "Dopunsko zdravstveno osiguranje", "110000101"),
            shownTexts(activity.findViewById(R.id.recyclerView)))
    }

    /** Every section filled from the server once opened; the agent's phone opens the dialler. */
    @Test fun contractDetailsShowEverySectionAndDialTheAgent() {
        openContracts()
        // The filter chooses the ContractView among the views holding this number, so the row is
        // clicked rather than a text inside it.
        activity.viewWith("110000101") { it is ContractView }.performClick()
        waitUntil { "Your agent" in activity.screen }
        // Each header is clicked to expand its section, so the section's texts become part of
        // screen.
        listOf("Your agent", "Documents", "1 Ana Primjer", "General information").forEach { activity.clickHeader(it) }

        val screen = activity.screen
        for (shown in listOf("Dopunsko zdravstveno osiguranje", "Health", "Monthly", "01.01.2023.", "31.12.2026.",
                "Ulica Primjera 1, 10000 Zagreb", "Co-payment cover", "DZO Plus", "Primjer Zastupanje d.o.o.",
                "zastupnik@example.hr", "Trg Primjera 9, 10000, Zagreb")) assertTrue("$shown in $screen", shown in screen)
        // The account's contract has exactly two documents, so "Document" appears twice.
        assertEquals(2, screen.count { it == "Document" })

        activity.viewWith("+385 1 555 0199") { it.id == R.id.tvPortfolioPhone }.performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel URI keeps the phone number with its spaces.
        assertEquals("tel:+385 1 555 0199", dial.data.toString())
    }

    /** A car insurance's driver and vehicle sections open side by side. */
    @Test fun contractWithAnInsuredPersonAndObjectOpensBoth() {
        openContracts("marko.primer@example.rs", "Primer#2024", "rs", shown = "210000102")
        activity.viewWith("210000102") { it is ContractView }.performClick()
        waitUntil { "1 Putnički automobil" in activity.screen }
        listOf("1 Marko Primer", "1 Putnički automobil").forEach { activity.clickHeader(it) }
        // Once both sections are expanded, "Vehicle damage" is expected to appear twice.
        assertEquals(2, activity.screen.count { it == "Vehicle damage" })
    }

    /** Details that fail to load end the spinner; the details' state tells the failure, as the screen shows nothing. */
    @Test fun contractDetailsThatFailToLoadStopTheSpinner() {
        openContracts()
        // The list has already loaded, so only the details request hits the stopped server.
        server.stop()
        activity.viewWith("110000101") { it is ContractView }.performClick()
        waitUntil {
            // The safe cast yields null while another fragment is primary, so polling goes on
            // until the details fragment and its view exist.
            val details = activity.navHost().childFragmentManager.primaryNavigationFragment as? ContractDetailsFragment
            // The view model is fetched through the fragment's ViewModelProvider, and its uiState
            // must report the fetch failure.
            details?.view != null && ViewModelProvider(details)[ContractDetailsViewModel::class.java].uiState.value is
                ContractDetailsUIStates.ContractDetailsFetchFailed
        }
        // The spinner must end INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progress).visibility)
    }

    /** A contract document opens in the PDF view with the server's bytes; back closes it; one that fails to download ends the spinner. */
    @Test fun contractDocumentOpensInThePdfView() {
        openContracts()
        activity.viewWith("110000102") { it is ContractView }.performClick()
        waitUntil { "Documents" in activity.screen }
        activity.clickHeader("Documents")
        activity.viewWith("01.03.2024.") { it.id == R.id.cvRoot }.performClick()

        val pdf = activity.shownPdf()
        // The bytes must begin with the PDF header and contain the stub's policy and document
        // strings as PDF literal strings in parentheses.
        assertTrue(pdf.startsWith("%PDF-") && "(Polica 110000102)" in pdf && "(Document 5003)" in pdf)
        // The "1/1" page counter is present only while the PDF view is open, so its absence after
        // back shows the view was closed.
        assertTrue("1/1" in activity.screen)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse("1/1" in activity.screen)
        assertTrue("Documents" in activity.screen)

        // With the server stopped, the spinner must be visible right after the click and invisible
        // afterwards, and no PDF view may open.
        server.stop()
        activity.viewWith("01.03.2024.") { it.id == R.id.cvRoot }.performClick()
        val progress = activity.findViewById<View>(R.id.progress)
        assertEquals(View.VISIBLE, progress.visibility)
        waitUntil { progress.visibility == View.INVISIBLE }
        assertFalse("1/1" in activity.screen)
    }
}
