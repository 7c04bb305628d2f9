/*
 * Sends a file list as one claim: the first file starts the claim and returns its id, the other
 * files go out under that id, and notifyClaimSent runs only when every file is counted.
 */
package com.soldator.core.network.countries

import android.util.Log
import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CroatiaClaimService.sendDzoClaimSingle(
    fileList: List<FileItem>,
    personalId: String,
    accountOwner: String,
    iban: String,
    option: Int
): Flow<Boolean> = flow {
    // An empty list emits false and makes no upload call.
    if ((fileList.isEmpty())) {
        Log.d("CLAIMSENT", "fileList.isEmpty")
        emit(false)
        return@flow
    }
    var startOk = false
    var idForSending: Int? = null
    var fileSent: Int = 0
    sendDzoClaimSingle(
        personalId,
        accountOwner,
        iban,
        option.toString(),
        fileList[0]
    )
        .collect {
            // A success stores the claim id and counts the first file; any other output emits
            // false.
            if (it is Output.Success<*>) {
                Log.d("CLAIMSENT", "Success")
                startOk = true
                val successData = it.data as ClaimUploadData
                idForSending = successData.id
                fileSent = 1
            } else {
                Log.d("CLAIMSENT", "failure")
                startOk = false
                emit(false)
            }
        }

    if ((startOk) && (fileList.size > 1)) {
        val fileListSlice = fileList.subList(1, fileList.size)
        // Adds the count returned for the remaining files; for example, 3 files need 2 here to
        // reach 3.
        fileSent += sendRestOfFilesDzo(
            fileListSlice,
            personalId,
            iban,
            option,
            idForSending
        )
    }

    // Notifying needs both a started claim and a full count; each notify emission emits true.
    if ((fileSent == fileList.size) && (startOk)) {
        notifyClaimSent(idForSending.toString(), personalId).collect {
            emit(true)
        }
    }
}
