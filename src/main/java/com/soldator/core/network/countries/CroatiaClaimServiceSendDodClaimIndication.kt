package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Sends a claim of first regular file, then the remaining regular files and every medical file,
 * and notifies only if all of them are counted; emits false on empty input, a failed first
 * upload, or any later failed upload.
 */
internal fun CroatiaClaimService.sendDodClaimIndication(
    regularFiles: List<FileItem>,
    medicalFiles: List<FileItem>,
    personalId: String,
    accountOwner: String,
    iban: String
): Flow<Boolean> = flow {
    // Both lists must be non-empty, since the first regular file starts the claim and medical
    // files are required.
    if ((regularFiles.isEmpty()).or(medicalFiles.isEmpty())) {
        emit(false)
        return@flow
    }
    var claimStarted = false
    var claimIdForNotifying: Int? = null
    var sentRegularFiles: Int = 0
    startDodoClaimSend(
        personalId,
        accountOwner,
        iban,
        regularFiles[0],
        DOD_INDICATION,
        STANDANDARD_DOCS
    )
        .collect {
            if (it is Output.Success<*>) {
                claimStarted = true
                // The cast throws if Success carries anything other than ClaimUploadData.
                val successData = it.data as ClaimUploadData
                claimIdForNotifying = successData.id
                sentRegularFiles = sentRegularFiles.inc()
            } else {
                claimStarted = false
                emit(false)
            }
        }
    // The rest of the files attach to the claim id returned by the first upload.
    if ((claimStarted) && (regularFiles.size > 1)) {
        val regularFilesSlice = regularFiles.subList(1, regularFiles.size)
        sentRegularFiles += sendRestOfFilesDod(
            regularFilesSlice,
            personalId,
            accountOwner,
            iban,
            claimIdForNotifying,
            DOD_INDICATION,
            STANDANDARD_DOCS
        )
    }
    var sentMedicalFiles = 0
    var successSendingMedicalFiles = false
    if ((claimStarted) && (medicalFiles.size > 0)) {
        // Each success emitted by sendDodMedicalFile counts as one sent medical file, so the count
        // matches medicalFiles.size only if each file succeeds exactly once.
        medicalFiles.asFlow().transform { medicalFile ->
            sendDodMedicalFile(
                personalId, accountOwner, iban, claimIdForNotifying, medicalFile
            )
        }.collect {
            if (it is Output.Success<*>) {
                sentMedicalFiles++
            }
        }
        successSendingMedicalFiles = true
    }

    // Example: 3 regular and 2 medical files need sentRegularFiles 3 and sentMedicalFiles
    // 2.
    if ((sentRegularFiles == regularFiles.size) &&
        (claimStarted) &&
        (sentMedicalFiles == medicalFiles.size) &&
        (successSendingMedicalFiles)
    ) {
        notifyClaimSent(claimIdForNotifying.toString(), personalId)
            .collect {
                emit(true)
            }
    } else if (claimStarted) {
        emit(false)
    }
}
