/*
 * Sends South Tyrol claim reads and uploads to ClaimsSouthTyrolApi, fetching the Munir token
 * afresh inside each execute block. Uploads reuse the part() helpers from ClaimCroatiaService's
 * file in this package, so text fields go as text/plain and the file goes as the "file" part.
 */
package com.soldator.core.network

import com.soldator.core.BaseRepository
import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoRequest
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoResponse
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import com.soldator.core.entities.profile.croatia.ClaimsDetails
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.entities.profile.croatia.NotifyResponse
import com.soldator.core.network.api.ClaimsSouthTyrolApi
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import okhttp3.ResponseBody

/**
 * The South Tyrol claims host, like ClaimCroatiaService; its DOD uploads also carry the contract,
 * the person involved, the document counter (newDoc) and the file's kind (fileType).
 */
class ClaimSouthTyrolService(
    private val claimsApi: ClaimsSouthTyrolApi,
    private val munirTokenManager: MunirTokenManager
) : BaseRepository() {

    /**
     * Language is passed ahead of personalId and claimGroup to match the API's parameter order.
     */
    suspend fun getClaimsHistoryTyrol(personalId: String, claimGroup: String, language: String): Output<ClaimsHistory> =
        execute { claimsApi.getClaimsHistory(munirTokenManager.getToken(), language, personalId, claimGroup) }

    suspend fun getClaimsDetailsTyrol(claimId: Int, language: String): Output<ClaimsDetails> =
        execute { claimsApi.getClaimsDetails(munirTokenManager.getToken(), claimId, language) }

    /**
     * This call is outside execute, so a failure throws and the caller owns the returned body.
     */
    suspend fun claimPdf(token: String, url: String): ResponseBody = claimsApi.claimPdf(token, url)

    suspend fun combinedInfo(claimCombinedInfoRequest: ClaimCombinedInfoRequest): Output<ClaimCombinedInfoResponse> =
        execute { claimsApi.claimInfoCombined(munirTokenManager.getToken(), claimCombinedInfoRequest) }

    suspend fun notifyClaimSent(id: String, personalId: String): Output<NotifyResponse> =
        execute { claimsApi.notifyClaim(munirTokenManager.getToken(), id, personalId) }

    suspend fun sendDodClaimStart(
        deviceId: String, personalId: String, accountOwner: String, iban: String, claimGroupId: String,
        claimGroupName: String, claimGroupCategoryId: String, claimType: String, contractNumber: String,
        personInvolved: Int, personInvolvedName: String, personInvolvedSurname: String, personInvolvedNr: Int,
        noOfDocuments: Int, file: FileItem
    ): Output<ClaimUploadData> = execute {
        // Int fields go as decimal text, so personInvolved 2 is sent as "2". fileType is the enum
        // constant's name, PDF or IMAGE, sent beside the file part that carries the matching media
        // type. The group name precedes the group id in this positional list.
        claimsApi.sendDodClaimStart(munirTokenManager.getToken(), deviceId.part(), personalId.part(), accountOwner.part(),
            iban.part(), claimGroupName.part(), claimGroupId.part(), claimGroupCategoryId.part(), claimType.part(),
            contractNumber.part(), personInvolved.toString().part(), personInvolvedName.part(),
            personInvolvedSurname.part(), personInvolvedNr.toString().part(), noOfDocuments.toString().part(),
            file.type.name.part(), file.part())
    }

    suspend fun sendDodClaimNext(
        deviceId: String, personalId: String, accountOwner: String, iban: String, claimGroupId: String,
        claimGroupName: String, file: FileItem, id: String, claimGroupCategoryId: String, claimType: String, newDoc: Int
    ): Output<ClaimUploadData> = execute {
        // No contract or person fields go here; newDoc 3 goes as "3", and id comes after the claim
        // type, before newDoc.
        claimsApi.sendDodClaimNext(munirTokenManager.getToken(), deviceId.part(), personalId.part(), accountOwner.part(),
            iban.part(), claimGroupName.part(), claimGroupId.part(), claimGroupCategoryId.part(), claimType.part(),
            id.part(), newDoc.toString().part(), file.type.name.part(), file.part())
    }
}
