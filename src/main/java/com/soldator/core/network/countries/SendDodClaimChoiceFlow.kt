/*
 * Uploads a list of files as one claim and reports the outcome as Boolean values on the given
 * collector. The first file goes through the service's start call, and a start collector writes
 * the result, claim id and sent count into shared holders. Any further files go in one batch call
 * under that id. A notify call, whose result becomes true, runs only when the sent count matches
 * the list size.
 */
package com.soldator.core.network.countries

import android.util.Log
import com.soldator.core.FileItem

internal class SendDodClaimChoiceFlow(
    private val fileList: List<FileItem>,
    private val service: CroatiaClaimService,
    private val personalId: String,
    private val accountOwner: String,
    private val iban: String,
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        Log.d("INSUTYROL", "sendDodClaimChoice")
        // An empty list emits false at once; without this return, fileList[0] below would throw.
        if (fileList.isEmpty()) {
            collector.emit(false)
            return
        }
        // These holders let the start collector, a separate object, write its outcome back where
        // this method reads it after collect returns.
        val startOk = kotlin.jvm.internal.Ref.BooleanRef().apply { element = false }
        val idForSending = kotlin.jvm.internal.Ref.ObjectRef<Int?>().apply { element = null }
        val fileSent = kotlin.jvm.internal.Ref.IntRef().apply { element = 0 }
        // The first file opens the claim; the remaining files are sent under its id.
        service.startDodoClaimSend(
            personalId = personalId,
            accountOwner = accountOwner,
            iban = iban,
            file = fileList[0],
            claimGroupCategoryId = DOD_CHOICE,
            claimType = STANDANDARD_DOCS,
        )
            .collect(
                SendDodClaimChoiceStartCollector(
                    startOk = startOk,
                    idForSending = idForSending,
                    fileSent = fileSent,
                    downstream = collector,
                ),
            )
        if (startOk.element && fileList.size > 1) {
            val restFiles = fileList.subList(1, fileList.size)
            // Example: with three files the start sets the count to 1; if the batch call returns
            // 2, the count becomes 3, matches the size, and notify runs.
            val nextFileSent: Int =
                    fileSent.element + service.sendRestOfFilesDod(
                        restOfFiles = restFiles,
                        personalId = personalId,
                        accountOwner = accountOwner,
                        iban = iban,
                        idForSending = idForSending.element,
                        typeOfDod = DOD_CHOICE,
                        typeOfDoc = MEDICAL_DOCS,
                    )
            fileSent.element = nextFileSent
        }
        // Notify only when every file went through.
        if (fileSent.element == fileList.size && startOk.element) {
            service.notifyClaimSent(idForSending.element.toString(), personalId)
                .collect(
                    SendDodClaimChoiceNotifyCollector(collector),
                )
        }
    }
}
