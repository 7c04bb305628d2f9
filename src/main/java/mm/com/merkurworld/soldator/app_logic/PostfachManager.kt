package mm.com.merkurworld.soldator.app_logic

import android.content.Context
import android.util.Log
import com.soldator.core.Output
import com.soldator.core.entities.merkur.PostfachDocumentList
import com.soldator.core.repository.MerkurRepository
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.postfach.epoxy.PostfachDataItem
import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Wraps the repository's inbox and archive calls for one partner and turns raw document lists into
 * grouped items for the mailbox screen.
 */
class PostfachManager constructor(
    private val context: Context,
    private val merkurRepository: MerkurRepository
) {

    /**
     * Makes two network requests in sequence; a failed side counts as zero, so the total can
     * undercount without signalling an error.
     */
    suspend fun unreadDocuments(partnerNumber: Int): Int {
        return unreadInbox(partnerNumber) + unreadArchived(partnerNumber)
    }

    suspend fun unreadInbox(partnerNumber: Int): Int {
        when (val remoteAnswer = merkurRepository.inboxDocuments(partnerNumber)) {
            is Output.Success -> {
                Log.d("TEAASDORG", "Success")
                return remoteAnswer.data.items.count { !it.documentRead }
            }
            is Output.Error -> {
                Log.d("TEAASDORG", "Error")
                remoteAnswer.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("TEAASDORG", "ErrorMessage")
            }
        }
        // Reached on Error or ErrorMessage, so a failure reads as zero unread documents rather
        // than as an error.
        return 0
    }

    suspend fun unreadArchived(partnerNumber: Int): Int {
        when (val remoteAnswer = merkurRepository.archiveDocuments(partnerNumber)) {
            is Output.Success -> {
                Log.d("TEAASDORG", "Success")
                return remoteAnswer.data.items.count { !it.documentRead }
            }
            is Output.Error -> {
                Log.d("TEAASDORG", "Error")
                remoteAnswer.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("TEAASDORG", "ErrorMessage")
            }
        }
        return 0
    }

    suspend fun documentList(partnerNumber: Int): List<PostfachDataItem>? {
        when (val remoteAnswer = merkurRepository.inboxDocuments(partnerNumber)) {
            is Output.Success -> {
                Log.d("TEAASDORG", "Success")
                return reorganizeData(remoteAnswer.data.items).toList()
            }
            is Output.Error -> {
                Log.d("TEAASDORG", "Error")
                remoteAnswer.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("TEAASDORG", "ErrorMessage")
            }
        }
        // Null means the request failed, which lets callers tell failure apart from an empty
        // inbox, which gives an empty list.
        return null
    }

    suspend fun documentListArchived(partnerNumber: Int): List<PostfachDataItem>? {
        when (val remoteAnswer = merkurRepository.archiveDocuments(partnerNumber)) {
            is Output.Success -> {
                Log.d("TEAASDORG", "Success")
                return reorganizeData(remoteAnswer.data.items).toList()
            }
            is Output.Error -> {
                Log.d("TEAASDORG", "Error")
                remoteAnswer.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("TEAASDORG", "ErrorMessage")
            }
        }
        return null
    }

    suspend fun archiveDocuments(documentId: String) {
        merkurRepository.sendToArchive(documentId)
    }

    suspend fun restoreDocuments(documentId: String) {
        merkurRepository.returnFromArchive(documentId)
    }

    suspend fun deleteDocuments(documentId: String) {
        merkurRepository.deleteFromArchive(documentId)
    }

    suspend fun markRead(documentId: String) {
        merkurRepository.markRead(documentId)
    }

    suspend fun documentPDF(uri: String): InputStream? {
        // Only the last path segment is sent as the document key, so "a/b/123" requests "123"; a
        // uri with no slash is passed through whole.
        val lastOfUri = uri.split("/").last()
        when (val remoteAnswer = merkurRepository.documentPDF(lastOfUri)) {
            is Output.Success -> {
                Log.d("CONTRACTS", "Success")
                // The caller owns the returned stream and must close it.
                return remoteAnswer.data.byteStream()
            }
            is Output.Error -> {
                Log.d("CONTRACTS", "Error")
                remoteAnswer.error.printStackTrace()
            }
            is Output.ErrorMessage -> {
                Log.d("CONTRACTS", "ErrorMessage")
            }
        }
        return null
    }

    /**
     * Output order is one "unread" group first, if any, then one group per year for read
     * documents, in the order each year first appears in the input.
     */
    private fun reorganizeData(items: List<PostfachDocumentList.Item>): MutableList<PostfachDataItem> {
        Log.d("TEAASDORG", "reorganizeData")
        val readMutableList = mutableListOf<PostfachDocumentList.Item>()
        val unreadMutableList = mutableListOf<PostfachDocumentList.Item>()
        val groupedByYear = mutableMapOf<Int, MutableList<PostfachDocumentList.Item>>()

        val finalList = mutableListOf<PostfachDataItem>()
        items.forEach { item ->
            if (item.documentRead) {
                Log.d("TEAASDORG", "read")
                readMutableList.add(item)
            } else {
                Log.d("TEAASDORG", "unread")
                unreadMutableList.add(item)
            }
        }

        if (unreadMutableList.isNotEmpty()) {
            Log.d("TEAASDORG", "putting unread")
            val mappedToData = unreadMutableList.map { postfachItem ->
                PostfachDocumentData(
                    postfachItem.documentId,
                    postfachItem.externalName,
                    postfachItem.finalizedOn,
                    postfachItem.documentRead
                )

            }
            finalList.add(
                PostfachDataItem(
                    context.getString(R.string.unread_messages),
                    true,
                    mappedToData
                )
            )
        }

        // Read documents are grouped by year only, so an unread document never appears under a
        // year header.
        if (readMutableList.isNotEmpty()) {
            Log.d("TEAASDORG", "putting read")

            readMutableList.forEach { item ->
                val year = extractYear(item.finalizedOn)
                // getOrPut keeps the first insertion order of years, so year groups follow the
                // order of the input, not a numeric sort.
                groupedByYear.getOrPut(year) { mutableListOf() }.add(item)

            }

            groupedByYear.forEach { (year, items) ->
                val mappedToData = items.map { postfachItem ->
                    PostfachDocumentData(
                        postfachItem.documentId,
                        postfachItem.externalName,
                        postfachItem.finalizedOn,
                        postfachItem.documentRead
                    )
                }
                // The false flag marks a year group, as opposed to the unread group added with
                // true.
                finalList.add(
                    PostfachDataItem(
                        year.toString(),
                        false,
                        mappedToData
                    )
                )
            }
        }

        return finalList
    }

    /**
     * Expects finalizedOn to start with "yyyy-MM-dd", e.g. "2021-03-04" gives 2021; text that does
     * not parse throws ParseException and fails the whole list.
     */
    private fun extractYear(date: String): Int {
        val date = SimpleDateFormat("yyyy-MM-dd").parse(date)
        // Uses the default time zone, which is the same one the parser used, so the parsed
        // midnight stays on the same calendar year.
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }
}
