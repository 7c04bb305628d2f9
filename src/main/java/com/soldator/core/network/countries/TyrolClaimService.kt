/*
 * Sends a claim to ClaimSouthTyrolService in steps and reports the outcome as a cold
 * Flow<Boolean>. A start call opens the claim with one file and returns an id. Each further file
 * is then uploaded one at a time under that id, and a notify call closes the claim. The public
 * methods count the uploads that return Output.Success and compare that count with the number of
 * files to decide whether notify runs. Every start and next request reads the device id from
 * AppStorage and sends claim group "2" with the name DOD_CLAIM.
 */
package com.soldator.core.network.countries

import android.util.Log
import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import com.soldator.core.entities.profile.croatia.NotifyResponse
import com.soldator.core.network.ClaimSouthTyrolService
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

class TyrolClaimService (
    private val claimService: ClaimSouthTyrolService,
    private val appStorage: AppStorage
) {

    /**
     * Opens a claim with the first file, uploads the rest against the returned id, then notifies.
     * A start failure emits false; otherwise the flow completes with true after notify or with
     * false when an upload failed.
     */
    fun sendDodClaimChoice(
        accountOwner: String,
        iban: String,
        personalId: String,
        fileList: List<FileItem>,
        contractNumber: String,
        personInvolved: Int,
        personInvolvedName: String,
        personInvolvedSurname: String,
        personInvolvedNr: Int,
        doctTypeId: String
    ): Flow<Boolean> = flow {

        // These three locals carry the start result into the later steps, because the start flow's
        // collector cannot return values directly.
        var fileSent = 0
        var idForSending: Int? = null
        var startSuccess = false

        // Without this guard, fileList[0] below would throw on an empty list. With it, no network
        // call is made at all.
        if (fileList.isEmpty()) {
            emit(false)
            return@flow
        }

        startDodoClaimSend (
            personalId = personalId,
            accountOwner =accountOwner,
            iban = iban,
            claimGroupCategoryId = DOD_CHOICE,
            claimType = doctTypeId,
            contractNumber = contractNumber,
            personInvolved = personInvolved,
            personInvolvedName = personInvolvedName,
            personInvolvedSurname = personInvolvedSurname,
            personInvolvedNr = personInvolvedNr,
            file = fileList[0]
        ).collect {
            when (it) {
                is Output.Success -> {
                    // This id is reused, converted to a string, for every later upload and for the
                    // notify call.
                    idForSending = it.data.id
                    startSuccess = true
                    // This starts at 1 because the first file travelled with the start call. For
                    // example, with 3 files and 2 successful later uploads, the count reaches 3
                    // and matches fileList.size.
                    fileSent = 1
                }

                else -> {
                    startSuccess = false
                    // After a failed start, startSuccess stays false, so both final branches are
                    // skipped and this false is the only value emitted.
                    emit(false)
                }
            }
        }

        // For a single-file list this is skipped: fileSent is already 1, which equals the size, so
        // notify follows directly.
        if (startSuccess && fileList.size > 1) {
            // The trailing 0 is passed on as newDoc to every later upload. sendAdditionalDocuments
            // passes 1 for its first file instead.
            fileSent += sendRestOfFilesDod(
                restOfFiles = fileList.subList(1, fileList.size),
                personalId = personalId,
                accountOwner = accountOwner,
                iban = iban,
                idForSending = idForSending,
                typeOfDod = DOD_CHOICE,
                typeOfDoc = doctTypeId,
                0
            )
        }

        // The notify step runs only when every file was uploaded and the start call succeeded;
        // a failed upload after a successful start emits false.
        if (fileSent == fileList.size && startSuccess) {
            // The notify result is not inspected, so true is emitted once for the single value
            // that notify produces.
            notifyClaimSent(
                id = idForSending.toString(),
                personalId = personalId
            ).collect {
                emit(true)
            }
        } else if (startSuccess) {
            // For example, with 3 files where one later upload fails, fileSent is 2 rather than 3,
            // so false is emitted and notify is never called.
            emit(false)
        }
    }

    /**
     * Attaches REQUEST_DOCS files to an existing claim id without a start call. restOfFiles must
     * not be empty, because subList(0, 1) throws on an empty list.
     */
    fun sendAdditionalDocuments(
        restOfFiles: List<FileItem>,
        personalId: String,
        accountOwner: String,
        iban: String,
        idForSending: Int?
    ): Flow<Boolean> = flow {
        Log.d("SENDINGADDITIONAL", "sendAdditionalDocuments")
        var fileSent = 0
        // The first file is sent on its own with newDoc 1, and its result sets fileSent to either
        // 0 or 1.
        fileSent = sendRestOfFilesDod(
            restOfFiles = restOfFiles.subList(0, 1),
            personalId = personalId,
            accountOwner = accountOwner,
            iban = iban,
            idForSending = idForSending,
            typeOfDod = DOD_CHOICE,
            typeOfDoc = REQUEST_DOCS,
            1
        )

        // With more than one file, the remaining files are uploaded with newDoc 0 and their
        // successes are added to the count.
        if (restOfFiles.size > 1){

            fileSent += sendRestOfFilesDod(
                restOfFiles = restOfFiles.subList(1, restOfFiles.size),
                personalId = personalId,
                accountOwner = accountOwner,
                iban = iban,
                idForSending = idForSending,
                typeOfDod = DOD_CHOICE,
                typeOfDoc = REQUEST_DOCS,
                0
            )

            // The first file was counted in an earlier call and the remaining uploads are added,
            // so the total is compared with every file here.
            if (fileSent == restOfFiles.size){
                notifyClaimSent(
                    id = idForSending.toString(),
                    personalId = personalId
                ).collect {
                    emit(true)
                }
            } else emit(false)
        } else if (fileSent == restOfFiles.size){
            notifyClaimSent(
                id = idForSending.toString(),
                personalId = personalId
            ).collect {
                emit(true)
            }
        } else emit(false)
    }

    /**
     * Uploads each file in order through one call apiece and returns how many succeeded. A null
     * idForSending is sent as the string "null".
     */
    private suspend fun sendRestOfFilesDod(
        restOfFiles: List<FileItem>,
        personalId: String,
        accountOwner: String,
        iban: String,
        idForSending: Int?,
        typeOfDod: String,
        typeOfDoc: String,
        newDoc: Int
    ):Int{
        // The same log tag is used in sendAdditionalDocuments.
        Log.d("SENDINGADDITIONAL", "sendRestOfFilesDod")
        var fileSent = 0
        // transform collects each file's upload flow before moving to the next file, so uploads
        // run strictly in list order.
        restOfFiles
            .asFlow()
            .transform { file ->
                nextDodClaimNext (
                    personalId = personalId,
                    accountOwner = accountOwner,
                    iban = iban,
                    file = file,
                    claimGroupCategoryId = typeOfDod,
                    claimType = typeOfDoc,
                    id = idForSending.toString(),
                    newDoc
                ).collect {
                    emit(it)
                }
            }.collect {
                // Only successful uploads count, as in the Croatian service
                if (it is Output.Success) fileSent += 1
            }
        // Failed uploads are not raised as errors, so the caller can detect them only as a count
        // lower than the list size.
        return fileSent
    }

    /**
     * Wraps the single suspend notify request in a one-value flow so that callers can collect it
     * like the other steps.
     */
    private fun notifyClaimSent(
        id: String,
        personalId: String
    ) = flow<Output<NotifyResponse>> {
        emit(
            claimService.notifyClaimSent(
                id = id,
                personalId = personalId
            ))
    }


    /**
     * Only one file goes with the start call, and noOfDocuments is sent as 1 whatever the size of
     * the caller's list.
     */
    private fun startDodoClaimSend(
        personalId: String,
        accountOwner: String,
        iban: String,
        claimGroupCategoryId: String,
        claimType: String,
        contractNumber: String,
        personInvolved: Int,
        personInvolvedName: String,
        personInvolvedSurname: String,
        personInvolvedNr: Int,
        file: FileItem
    ) = flow<Output<ClaimUploadData>> {
        // The device id is read from AppStorage each time the flow is collected, not when the flow
        // is built.
        emit(
            claimService.sendDodClaimStart(
                deviceId = appStorage.getDeviceID(),
                personalId = personalId,
                accountOwner = accountOwner,
                iban = iban,
                claimGroupId = "2",
                claimGroupName = DOD_CLAIM,
                claimGroupCategoryId = claimGroupCategoryId,
                claimType = claimType,
                contractNumber = contractNumber,
                personInvolved = personInvolved,
                personInvolvedName = personInvolvedName,
                personInvolvedSurname = personInvolvedSurname,
                personInvolvedNr = personInvolvedNr,
                noOfDocuments = 1,
                file = file
            )
        )
    }

    /**
     * Builds the one-value flow for a single follow-up upload; id is the claim id that the start
     * call returned.
     */
    private fun nextDodClaimNext(
        personalId: String,
        accountOwner: String,
        iban: String,
        file: FileItem,
        claimGroupCategoryId: String,
        claimType: String,
        id: String,
        newDoc: Int
    ) = flow<Output<ClaimUploadData>> {
        // newDoc is passed positionally as the last argument of sendDodClaimNext.
        emit(
            claimService.sendDodClaimNext(
                deviceId = appStorage.getDeviceID(),
                personalId = personalId,
                accountOwner = accountOwner,
                iban = iban,
                claimGroupId = "2",
                claimGroupName = DOD_CLAIM,
                file = file,
                id = id,
                claimGroupCategoryId = claimGroupCategoryId,
                claimType = claimType,
                newDoc
            )
        )
    }
}
