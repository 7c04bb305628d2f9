/*
 * Uploads claim files to a remote claim service, one request per file. Each single request is
 * wrapped in a cold Flow that emits one Output<ClaimUploadData>. The public entry points walk
 * their file lists, take the last value of each request and reduce the whole run to one Boolean.
 * On the indication path, the first successful regular upload supplies a claim id, and every later
 * file, regular or medical, is sent as a follow-up under that id. notifyClaimSent is reached only
 * after the upload count matches the total file count. Each request reads the device ID from
 * AppStorage when its flow is collected.
 */
package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import com.soldator.core.entities.profile.croatia.NotifyResponse
import com.soldator.core.network.ClaimCroatiaService
import com.soldator.core.persistance.appdata.AppStorage
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.transform

class CroatiaClaimService(private val claimService: ClaimCroatiaService, private val appStorage: AppStorage) {


    /**
     * Emits false and stops at the first failed file, or true once the success count reaches
     * fileList.size. With 3 files, true is emitted right after the third success. An empty
     * fileList emits no value at all.
     */
    fun sendDzoClaimSingle(option: Int, accountOwner: String?, iban: String?, personalId: String, fileList: List<FileItem>): Flow<Boolean> {
        return flow {
            var uploadedFilesCount = 0

            fileList.forEach { file ->

                val result = sendDzoClaimSingle(personalId, accountOwner, iban, option.toString(), file)
                    .last()

                if (result !is Output.Success) {
                    emit(false)
                    return@flow
                } else {
                    if (++uploadedFilesCount >= fileList.size) {
                        emit(true)
                    }
                }
            }
        }
    }

    /**
     * If regularFiles is empty, idForSending stays null, so sendRestOfFilesDod opens a new claim
     * for each medical file instead of appending them.
     */
    fun sendDodClaimIndication(accountOwner: String, iban: String, personalId: String, regularFiles: List<FileItem>, medicalFiles: List<FileItem>): Flow<Boolean> {
        return flow {

            var idForSending: Int? = null
            var uploadedFilesCount = 0

            regularFiles.forEach { file ->

                val currentId = idForSending
                // Reads the captured var into a local val so the non-null branch can smart-cast it
                // to Int.
                val claimFlow = if (currentId == null) {
                    startDodoClaimSend(personalId, accountOwner, iban, file, null, null)
                } else {
                    nextDodClaimNext(personalId, accountOwner, iban, file, null, null, currentId.toString())
                }
                val result = claimFlow.last()

                if (result !is Output.Success) {
                    emit(false)
                    return@flow
                }
                // Only the first successful upload fixes the claim id; later responses do not
                // overwrite it.
                if (idForSending == null) {
                    idForSending = result.data.id
                }
                uploadedFilesCount++
            }

            // Medical documents are attached to the claim opened by the regular files
            uploadedFilesCount += sendRestOfFilesDod(medicalFiles, personalId, accountOwner, iban, idForSending, "ZN", "medical_log")

            // Regular-file failures have already returned, so this check catches medical failures.
            // With 2 regular and 3 medical files, all 5 must succeed.
            if (uploadedFilesCount < regularFiles.size + medicalFiles.size) {
                emit(false)
                return@flow
            }

            // The notify result is collected but not inspected, so true is emitted whatever
            // notifyClaimSent returns.
            idForSending?.let {
                notifyClaimSent(it.toString(), personalId)
                    .last()
            }
            emit(true)
        }
    }

    /**
     * Passes a null id, so every file starts its own claim. Because the check is `>=`, an empty
     * list emits true (0 >= 0).
     */
    fun sendDodClaimChoice(accountOwner: String, iban: String, personalId: String, fileList: List<FileItem>): Flow<Boolean> {
        return flow {

            val uploadedFilesCount = sendRestOfFilesDod(fileList, personalId, accountOwner, iban, null, DOD_CIVIL_DEFENCE, DOD_CHOICE_MEDICAL_CLAIM)

            emit(uploadedFilesCount >= fileList.size)
        }
    }

    /**
     * The service call runs when the returned flow is collected, not when this function is called.
     */
    internal fun sendDzoClaimSingle(
        personalId: String,
        accountOwner: String?,
        iban: String?,
        option: String,
        file: FileItem
    ): Flow<Output<ClaimUploadData>> {
        return flow {
            emit(claimService.sendDzoClaimSingle(appStorage.getDeviceID(), personalId, accountOwner, iban, option, DZO_CLAIM, file))
        }
    }

    /**
     * Unlike the other helpers, this takes a java.io.File rather than a FileItem and sends no
     * account owner.
     */
    private fun startDzoClaimSend(
        personalId: String,
        iban: String,
        option: String,
        file: File
    ): Flow<Output<ClaimUploadData>> {
        return flow {
            emit(claimService.sendDzoClaimStart(appStorage.getDeviceID(), personalId, iban, option, DZO_CLAIM, file))
        }
    }

    internal fun nextDzoClaimNext(
        personalId: String,
        iban: String,
        option: String,
        file: FileItem,
        id: String
    ): Flow<Output<ClaimUploadData>> {
        return flow {
            emit(
                claimService.sendDzoClaimNext(
                    appStorage.getDeviceID(),
                    personalId,
                    iban,
                    option,
                    DZO_CLAIM,
                    file,
                    id
                )
            )
        }
    }

    /**
     * The option is fixed at "2" for DOD uploads, both here and in nextDodClaimNext.
     */
    internal fun startDodoClaimSend(
        personalId: String,
        accountOwner: String,
        iban: String,
        file: FileItem,
        claimGroupCategoryId: String?,
        claimType: String?
    ): Flow<Output<ClaimUploadData>> {
        return flow {
            emit(
                claimService.sendDodClaimStart(
                    appStorage.getDeviceID(),
                    personalId,
                    accountOwner,
                    iban,
                    option = "2",
                    DOD_CLAIM,
                    file,
                    claimGroupCategoryId,
                    claimType
                )
            )
        }
    }

    /**
     * Appends a file to an existing claim. The id travels as a String, and the category and type
     * may be null.
     */
    internal fun nextDodClaimNext(
        personalId: String,
        accountOwner: String,
        iban: String,
        file: FileItem,
        claimGroupCategoryId: String?,
        claimType: String?,
        id: String
    ): Flow<Output<ClaimUploadData>> {
        return flow {
            emit(
                claimService.sendDodClaimNext(
                    appStorage.getDeviceID(),
                    personalId,
                    accountOwner,
                    iban,
                    option = "2",
                    DOD_CLAIM,
                    file,
                    id,
                    claimGroupCategoryId,
                    claimType
                )
            )
        }
    }

    /**
     * Unlike the upload calls, this request carries only the claim id and personalId, with no
     * device ID.
     */
    internal fun notifyClaimSent(id: String, personalId: String): Flow<Output<NotifyResponse>> {
        return flow {
            emit(claimService.notifyClaimSent(id, personalId))
        }
    }

    /**
     * Sends one medical file under the claim id (a null id goes as "null") and passes on its result.
     */
    internal suspend fun FlowCollector<Output<ClaimUploadData>>.sendDodMedicalFile(
        personalId: String, accountOwner: String, iban: String, id: Int?, medicalFile: FileItem
    ) = emitAll(nextDodClaimNext(personalId, accountOwner, iban, medicalFile, DOD_INDICATION, MEDICAL_DOCS, id.toString()))

    /**
     * Unlike the public loops, this keeps going after a failed file and returns only the number of
     * Success results. For example, it returns 2 when 2 of 3 files succeed.
     */
    internal suspend fun sendRestOfFilesDod(
        restOfFiles: List<FileItem>,
        personalId: String,
        accountOwner: String,
        iban: String,
        idForSending: Int?,
        typeOfDod: String?,
        typeOfDoc: String?
    ): Int {

        var uploadedFilesCount = 0

        // Without an existing claim id each file opens a claim, otherwise it is appended to it
        restOfFiles.asFlow()
                .transform { file ->

                    var result: Output<ClaimUploadData> = Output.ErrorMessage("Base error")

                    // The branch is fixed for the whole list, because idForSending never changes
                    // inside this function.
                    if (idForSending == null) {
                        startDodoClaimSend(personalId, accountOwner, iban, file, typeOfDod, typeOfDoc)
                                .collect {
                                    result = it
                                }
                    } else {
                        nextDodClaimNext(personalId, accountOwner, iban, file, typeOfDod, typeOfDoc, idForSending.toString())
                                .collect {
                                    result = it
                                }
                    }

                    // If the inner flow emits nothing, result keeps its ErrorMessage default, so
                    // that file is not counted.
                    emit(result)
                }
                .collect { result ->
                    if (result is Output.Success) {
                        uploadedFilesCount++
                    }
                }

        return uploadedFilesCount
    }

    /**
     * Every file goes through the follow-up call; a null idForSending is sent as the text "null".
     */
    internal suspend fun sendRestOfFilesDzo(
        restOfFiles: List<FileItem>,
        personalId: String,
        iban: String,
        option: Int,
        idForSending: Int?
    ): Int {

        var uploadedFilesCount = 0

        restOfFiles.asFlow()
                .transform { file ->

                    var result: Output<ClaimUploadData> = Output.ErrorMessage("Base error")

                    // The Int option is converted to a String here, as the DZO service calls
                    // expect.
                    nextDzoClaimNext(personalId, iban, option.toString(), file, idForSending.toString())
                            .collect {
                                result = it
                            }

                    emit(result)
                }
                .collect { result ->
                    if (result is Output.Success) {
                        // Only Success results are counted. Callers compare the returned count
                        // against the list size to decide whether the whole batch succeeded.
                        uploadedFilesCount++
                    }
                }

        return uploadedFilesCount
    }

}
