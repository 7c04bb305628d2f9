package mm.com.merkurworld.soldator.ui.insurance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.FileItem
import com.soldator.core.FileType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Claim history, a claim's details and documents, the upload of requested documents (J32-J35). */
class ClaimsHistoryTest : ClaimScreenTest() {

    @Test fun historyListsTheClaimsOfEachGroup() {
        openClaims("ana.primjer@example.hr", "Primjer#2024", "hr")
        fileClaims()
        click(R.id.claims_history)
        waitUntil { historyTitles().size == 1 }
        assertTrue(historyTitles()[0], historyTitles()[0].startsWith("DZO"))

        val options = activity.findViewById<RecyclerView>(R.id.rv_list_items)
        waitUntil { options.childCount == 2 }
        options.getChildAt(1).performClick()
        waitUntil { historyTitles().firstOrNull()?.startsWith("DOD") == true }
        assertEquals(1, historyTitles().size)
    }

    /** A DZO and a DOD claim, filed through the app's own claim services. */
    private fun fileClaims() {
        val file = File(activity.filesDir, "receipt.jpg").apply { writeBytes(jpeg()) }
        val service = GlobalContext.get().get<ClaimsMainService>()
        runBlocking {
            service.sendDzoClaimSingle(1, null, null, "HRC100101", listOf(FileItem(file, FileType.IMAGE))).first()
            service.sendDodClaimChoice("Ana Primjer", "HR1210010051863000160", "HRC100101", listOf(FileItem(file, FileType.IMAGE))).first()
        }
    }

    private fun historyTitles(): List<String> {
        val list = activity.findViewById<RecyclerView?>(R.id.rvHistoryList) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }
}
