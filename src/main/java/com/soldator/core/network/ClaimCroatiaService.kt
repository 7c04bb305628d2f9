/*
 * Sends Croatian claim reads and uploads to ClaimsCroatiaApi. Each wrapped call fetches the Munir
 * token inside its execute block, on every call, so nothing token-related is held here. Uploads
 * are multipart: every text field goes through String.part() as text/plain, and the file goes
 * through FileItem.part() as the part named "file", with application/pdf for PDF and image/jpeg
 * for any other kind. Start and Next calls send the same fields, and Next adds an id part.
 */
package com.soldator.core.network

import com.soldator.core.BaseRepository
import com.soldator.core.FileItem
import com.soldator.core.FileType
import com.soldator.core.Output
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoRequest
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoResponse
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import com.soldator.core.entities.profile.croatia.ClaimsDetails
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.entities.profile.croatia.NotifyResponse
import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.soldator.core.network.api.ClaimsCroatiaApi
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The Croatian claims host: every call carries the app's Munir token and comes back as an Output,
 * except claimPdf, which takes the caller's token and throws on failure.
 */
class ClaimCroatiaService(private val api: ClaimsCroatiaApi, private val tokenManager: MunirTokenManager) : BaseRepository() {

    /**
     * Language is passed ahead of personalId and claimGroup in the API call, unlike this method's
     * own order.
     */
    suspend fun getClaimsHistoryCroatia(personalId: String, claimGroup: String, language: String): Output<ClaimsHistory> =
        execute { api.getClaimsHistory(tokenManager.getToken(), language, personalId, claimGroup) }

    suspend fun getClaimsDetailsCroatia(claimId: Int, language: String): Output<ClaimsDetails> =
        execute { api.getClaimsDetails(tokenManager.getToken(), claimId, language) }

    suspend fun getPaymentsOptionsCroatia(language: String): Output<PaymentOptions> =
        execute { api.getPaymentOptions(tokenManager.getToken(), language) }

    /**
     * This call is not wrapped in execute, so the body streams straight to the caller, who must
     * close it.
     */
    suspend fun claimPdf(token: String, url: String): ResponseBody = api.claimPdf(token, url)

    /**
     * The request object is sent as the caller built it; only the token is added.
     */
    suspend fun combinedInfo(claimCombinedInfoRequest: ClaimCombinedInfoRequest): Output<ClaimCombinedInfoResponse> =
        execute { api.claimInfoCombined(tokenManager.getToken(), claimCombinedInfoRequest) }

    suspend fun notifyClaimSent(id: String, personalId: String): Output<NotifyResponse> =
        execute { api.notifyClaim(tokenManager.getToken(), id, personalId) }

    suspend fun sendDzoClaimSingle(
        deviceId: String, personalId: String, accountOwner: String?, iban: String?, option: String,
        claimGroupId: String, file: FileItem
    ): Output<ClaimUploadData> = execute {
        // A null account owner or IBAN is sent as an empty part, so the form always has every
        // field.
        api.sendDzoClaimSingle(tokenManager.getToken(), deviceId.part(), personalId.part(), accountOwner.orEmpty().part(),
            iban.orEmpty().part(), option.part(), claimGroupId.part(), file.part())
    }

    suspend fun sendDzoClaimStart(
        deviceId: String, personalId: String, iban: String, option: String, claimGroupId: String, file: File
    ): Output<ClaimUploadData> = execute {
        // The kind comes from the extension and is case-sensitive: scan.pdf goes as a PDF, while
        // scan.PDF or photo.jpg go as image/jpeg.
        api.sendDzoClaimStart(tokenManager.getToken(), deviceId.part(), personalId.part(), iban.part(), option.part(),
            claimGroupId.part(), FileItem(file, if (file.extension == "pdf") FileType.PDF else FileType.IMAGE).part())
    }

    suspend fun sendDzoClaimNext(
        deviceId: String, personalId: String, iban: String, option: String, claimGroupId: String, file: FileItem, id: String
    ): Output<ClaimUploadData> = execute {
        // The parts are positional, so their order must stay the order of ClaimsCroatiaApi's
        // parameters; here id follows the file.
        api.sendDzoClaimNext(tokenManager.getToken(), deviceId.part(), personalId.part(), iban.part(), option.part(),
            claimGroupId.part(), file.part(), id.part())
    }

    /** A null category or type is sent empty. */
    suspend fun sendDodClaimStart(
        deviceId: String, personalId: String, accountOwner: String, iban: String, option: String, claimGroupId: String,
        file: FileItem, claimGroupCategoryId: String?, claimType: String?
    ): Output<ClaimUploadData> = execute {
        // Unlike sendDzoClaimSingle, the account owner is required here, and the category and type
        // parts come after the file.
        api.sendDodClaimStart(tokenManager.getToken(), deviceId.part(), personalId.part(), accountOwner.part(), iban.part(),
            option.part(), claimGroupId.part(), file.part(), claimGroupCategoryId.orEmpty().part(), claimType.orEmpty().part())
    }

    suspend fun sendDodClaimNext(
        deviceId: String, personalId: String, accountOwner: String, iban: String, option: String, claimGroupId: String,
        file: FileItem, id: String, claimGroupCategoryId: String?, claimType: String?
    ): Output<ClaimUploadData> = execute {
        // Here id goes last, after category and type, whereas the DZO Next call puts it right
        // after the file.
        api.sendDodClaimNext(tokenManager.getToken(), deviceId.part(), personalId.part(), accountOwner.part(), iban.part(),
            option.part(), claimGroupId.part(), file.part(), claimGroupCategoryId.orEmpty().part(),
            claimType.orEmpty().part(), id.part())
    }
}

/** A multipart text field. */
internal fun String.part(): RequestBody = toRequestBody("text/plain".toMediaType())

/** The multipart "file" part, typed by the file's kind. */
internal fun FileItem.part(): MultipartBody.Part = MultipartBody.Part.createFormData(
    "file", file.name,
    file.asRequestBody((if (type == FileType.PDF) "application/pdf" else "image/jpeg").toMediaType())
)
