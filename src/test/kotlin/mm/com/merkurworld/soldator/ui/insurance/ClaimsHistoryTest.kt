/*
 * Covers a South Tyrol claim, a Croatian account's claim history, claim details and their
 * documents, and uploads of documents the insurer requested. Most tests first file claims through
 * the app's ClaimsMainService, taken from Koin, blocking on the first value of each returned flow.
 * This gives the history known content without driving the claim screens. The private helpers then
 * walk the UI. openDetails goes from the history through a group to one claim and unfolds its
 * documents. clickRow scrolls a list until a row shows a given text. documentRows and
 * historyTitles read what is shown.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.soldator.core.FileItem
import com.soldator.core.FileType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** A claim in South Tyrol, the claim history, a claim's details and documents, requested documents. */
class ClaimsHistoryTest : ClaimScreenTest() {

    @Test fun southTyrolClaimCarriesTheContractAndThePerson() {
        // The South Tyrol account signs in with country it.
        openClaims(LUKAS, LUKAS_PASSWORD, "it")
        // South Tyrol has no DZO card: the hub shows neither it nor its link
        waitUntil { activity.findViewById<View>(R.id.dzo_card_view).visibility != View.VISIBLE }
        // The link and its arrow must both be hidden, not only the card.
        assertFalse(activity.findViewById<View>(R.id.next_details).isShown || activity.findViewById<View>(R.id.forward_arrow).isShown)
        click(R.id.claims_dod)
        // Picks the contract by its number; the insured person is chosen on the next screen.
        clickRow(R.id.recyclerView, "410000201")
        waitUntil { nav().currentDestination?.id == R.id.personChoiceFragment }
        clickRow(R.id.recyclerView, "Maria Beispiel")
        // A PDF from the document picker; its bytes are compared below with what the server
        // stored.
        pickPdf(PDF)
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 1 }
        click(R.id.claim_continue)
        // The holder field is prefilled with the signed-in user, not the chosen person.
        waitUntil { text(R.id.et_account_holder) == "Lukas Beispiel" }
        activity.findViewById<TextView>(R.id.account_number).text = "IT33X0542811101000000400101"
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }

        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        val claim = server.claims().single()
        // One claim carries the contract number together with the chosen person's id, first name,
        // surname and number.
        assertEquals(listOf("410000201", "400101", "Maria", "Beispiel", "400102"),
            listOf("contractNumber", "involvedPerson", "personInvolved_Name", "personInvolved_Surname", "personInvolved_Nr").map { claim[it].asString })
        assertEquals(1, claim["notified"].asInt)
        // Compared byte for byte: the server holds exactly the picked PDF.
        assertArrayEquals(PDF, server.claimFile(claim.getAsJsonArray("documents")[0].asJsonObject["id"].asInt))
    }

    @Test fun historyListsTheClaimsOfEachGroup() {
        openClaims(ANA, ANA_PASSWORD, "hr")
        // Files one DZO claim and one DOD claim before the history opens.
        fileCroatianClaims()
        click(R.id.claims_history)
        // At first only the first group's list shows: the one DZO claim.
        waitUntil { historyTitles().size == 1 }
        assertTrue(historyTitles()[0], historyTitles()[0].startsWith("DZO"))

        assertFalse(activity.findViewById<View>(R.id.rv_list_items).isShown) // the groups open from their header
        // Switching to the second group replaces the list with its one DOD claim.
        openSecondGroup()
        assertEquals(1, historyTitles().size)
    }

    @Test fun aClaimOpensItsDetailsWithStatusAndDocuments() {
        openClaims(ANA, ANA_PASSWORD, "hr")
        fileCroatianClaims()
        // Group 1 holds the DZO claim filed with a photo.
        openDetails(group = 1)
        // Waiting for the status text shows the details have loaded from the server.
        waitUntil { text(R.id.status_title) == "Zaprimljeno" }
        assertEquals("Isplata zdravstvenoj ustanovi", text(R.id.optiondata))
        // One photo gives one row, named by the document_number string filled with 1.
        assertEquals(listOf(activity.getString(R.string.document_number, "1")),
            documentRows().map { it.findViewById<TextView>(R.id.tvDocumentName).text.toString() })
    }

    @Test fun aDocumentOpensAsPdf() {
        openClaims(ANA, ANA_PASSWORD, "hr")
        fileCroatianClaims()
        // Group 2 holds the DOD claim filed with a PDF.
        openDetails(group = 2)
        documentRows()[0].performClick()
        waitUntil { text(R.id.pageCountLabel) == "1/1" }
        // The viewer shows exactly the bytes that were filed.
        assertArrayEquals(PDF, activity.findViewById<PDFView>(R.id.pdfView).documentBytes)
    }

    @Test fun aPhotoDocumentOpensAsAOnePagePdf() {
        openClaims(ANA, ANA_PASSWORD, "hr")
        fileCroatianClaims()
        openDetails(group = 1)
        documentRows()[0].performClick()
        waitUntil { text(R.id.pageCountLabel) == "1/1" }
        // The photo is shown wrapped in a PDF, so the viewer's bytes contain an image object.
        assertTrue("/Subtype /Image" in String(activity.findViewById<PDFView>(R.id.pdfView).documentBytes, Charsets.ISO_8859_1))
    }

    @Test fun requestedDocumentsReachTheClaimWithTheirNewDocumentFlags() {
        // Leaves the app on the upload screen of a claim that already holds one file.
        openRequestedClaim()
        takePhoto()
        pickPdf(PDF)
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 2 }
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }

        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        val claim = server.claims().single()
        // drop(1) skips the file the claim was created with. The rest are the two added here,
        // photo then PDF.
        val added = claim.getAsJsonArray("uploads").drop(1).map { it.asJsonObject.getAsJsonObject("parts") }
        assertEquals(listOf("1" to "3", "0" to "3"), added.map { it["newDoc"].asString to it["DzoClaimsType_id"].asString })
        assertEquals(listOf("IMAGE", "PDF"), added.map { it["fileType"].asString })
        assertEquals(1, claim["status"].asInt) // notified: the requested documents arrived
    }

    @Test fun aFailedUploadShowsTheFailureMessage() {
        openRequestedClaim()
        takePhoto()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 1 }
        // With the server stopped, the upload below cannot reach it.
        server.stop()
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }
        assertEquals(activity.getString(R.string.alert_message_images_not_uploaded), dialogText(R.id.statusTitle))
    }

    /** A South Tyrol claim the insurer asked documents for, opened to the upload screen. */
    private fun openRequestedClaim() {
        openClaims(LUKAS, LUKAS_PASSWORD, "it")
        // A real JPEG file in app storage, since the service is handed a File.
        val file = File(activity.filesDir, "invoice.jpg").apply { writeBytes(jpeg()) }
        // Blocks until the flow emits, so the claim exists on the server before its status is
        // changed.
        runBlocking {
            GlobalContext.get().get<ClaimsMainService>().sendDodClaimChoiceTyrol("Lukas Beispiel", "IT33X0542811101000000400101",
                "STC400101", listOf(FileItem(file, FileType.IMAGE)), "410000202", 400101, "Lukas", "Beispiel", 400101).first()
        }
        // Sets status 2 directly on the server. The details then show the awaited status title and
        // the request button.
        server.setClaimStatus(server.claims().single()["id"].asInt, 2)
        openDetails(group = 2)
        waitUntil { text(R.id.status_title) == "Anforderung" }
        // The request button leads to the upload screen for the asked-for documents.
        click(R.id.btnRequest)
        waitUntil { nav().currentDestination?.id == R.id.documentUploadFragment }
    }

    /** A DZO claim with a photo and a DOD claim with a PDF, filed through the app's own claim services. */
    private fun fileCroatianClaims() {
        val photo = File(activity.filesDir, "receipt.jpg").apply { writeBytes(jpeg()) }
        val pdf = File(activity.filesDir, "report.pdf").apply { writeBytes(PDF) }
        // Taken from the app's Koin container, so it uses the server address set before the test.
        val service = GlobalContext.get().get<ClaimsMainService>()
        runBlocking {
            // Each call waits for its first emission before the next starts, so DZO is filed
            // before DOD.
            service.sendDzoClaimSingle(1, null, null, "HRC100101", listOf(FileItem(photo, FileType.IMAGE))).first()
            service.sendDodClaimChoice("Ana Primjer", "HR1210010051863000160", "HRC100101", listOf(FileItem(pdf, FileType.PDF))).first()
        }
    }

    /** Opens the groups from their header and picks the second, DOD. */
    private fun openSecondGroup() {
        val groups = activity.findViewById<RecyclerView>(R.id.rv_list_items)
        // The group list stays folded until its header is clicked.
        click(R.id.tv_select_item)
        // Waits for both group rows to be laid out before clicking the second.
        waitUntil { groups.childCount == 2 }
        groups.getChildAt(1).performClick()
        // A first title starting with DOD shows the list has switched.
        waitUntil { historyTitles().firstOrNull()?.startsWith("DOD") == true }
    }

    /** The history, the group's list, its one claim; the documents unfolded. */
    private fun openDetails(group: Int) {
        click(R.id.claims_history)
        waitUntil { historyTitles().isNotEmpty() }
        // The switch happens only when there are two groups. Otherwise the first group's list is
        // used, whatever group was asked for.
        if (group == 2 && activity.findViewById<RecyclerView>(R.id.rv_list_items).adapter?.itemCount == 2) openSecondGroup()
        // Opens the first claim in the current list; each group here holds one.
        activity.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(0).performClick()
        // A lambda, so each poll looks the view up again, since it appears only after navigation.
        val documents = { activity.findViewById<RecyclerView?>(R.id.documentView) }
        waitUntil { (documents()?.childCount ?: 0) > 0 }
        // Clicking the first entry unfolds the document list that documentRows reads.
        documents()!!.getChildAt(0).performClick()
        waitUntil { documentRows().isNotEmpty() }
    }

    /** The document rows of the unfolded list. */
    private fun documentRows(): List<View> =
        activity.findViewById<ViewGroup?>(R.id.llDocuments)?.takeIf { it.isShown }?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }
        } ?: emptyList()

    private fun historyTitles(): List<String> {
        // Returns empty until the history screen exists, so waits can poll it.
        val list = activity.findViewById<RecyclerView?>(R.id.rvHistoryList) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Scrolls a list to the row that shows [text] and clicks it. */
    private fun clickRow(listId: Int, text: String) {
        // True when the row, or any view under it, is a TextView showing exactly the text.
        fun View.shows(): Boolean = (this as? TextView)?.text?.toString() == text ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows() })
        val list = { activity.findViewById<RecyclerView?>(listId) }
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        // Positions are visited one at a time. Scrolling first lays each row out, so
        // findViewByPosition can return it.
        for (position in 0 until list()!!.adapter!!.itemCount) {
            list()!!.scrollToPosition(position)
            waitUntil { true }
            val row = list()!!.layoutManager!!.findViewByPosition(position)
            // let { } turns the click's Boolean into Unit so it can be returned.
            if (row?.shows() == true) return row.performClick().let { }
        }
        // Reached only when no position's row shows the text.
        throw AssertionError("no row shows $text")
    }

    /**
     * Seed credentials for the Croatian and South Tyrol accounts used across these tests.
     */
    private companion object {
        const val ANA = "ana.primjer@example.hr"
        const val ANA_PASSWORD = "Primjer#2024"
        const val LUKAS = "lukas.beispiel@example.it"
        const val LUKAS_PASSWORD = "Beispiel#2024"
    }
}
