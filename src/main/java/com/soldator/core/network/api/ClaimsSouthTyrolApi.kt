/*
 * Declares the Retrofit endpoints for the South Tyrol claims flow, using the same server paths as
 * the Croatia interface: history, details, payment options, multipart uploads, info texts, PDFs
 * and a notify call. The caller passes the full Authorization header value to every call. The Dod
 * upload methods add contract, involved-person and document-type parts, and in both of them the
 * file part is declared last, so Retrofit writes it after every text part. Parts typed as nullable
 * RequestBody are left out of the form when null, so the person-involved fields and fileType are
 * optional.
 */
package com.soldator.core.network.api

import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoRequest
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoResponse
import com.soldator.core.entities.kunden.claims.ClaimInfoRequest
import com.soldator.core.entities.kunden.claims.ClaimInfoResponse
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import com.soldator.core.entities.profile.croatia.ClaimsDetails
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.entities.profile.croatia.NotifyResponse
import com.soldator.core.entities.profile.croatia.PaymentOptions

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ClaimsSouthTyrolApi {

    /**
     * The DzoClaimsGroups_id query carries the value the caller names claimType. All three query
     * values are sent, since none is nullable.
     */
    @GET("api/dzo/claim")
    @Headers("Accept: application/json")
    suspend fun getClaimsHistory(
        @Header("Authorization") token: String,
        @Query("language_code") languageCode: String,
        @Query("identification_code") personalId: String,
        @Query("DzoClaimsGroups_id") claimType: String
    ): ClaimsHistory

    /**
     * claimId is an Int here while notifyClaim takes its id as a String; both become the text of
     * the {id} path segment.
     */
    @GET("api/dzo/claim/{id}")
    @Headers("Accept: application/json")
    suspend fun getClaimsDetails(
        @Header("Authorization") token: String,
        @Path("id") claimId: Int,
        @Query("language_code") languageCode: String,
    ): ClaimsDetails

    /**
     * No Accept header is set, so the reply format is left to the server's default, yet the body
     * is still parsed as PaymentOptions.
     */
    @GET("api/dzo/options")
    suspend fun getPaymentOptions(
        @Header("Authorization") token: String,
        @Query("language_code") languageCode: String
    ): PaymentOptions

    // region Upload
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/dzo/claim")
    suspend fun sendDzoClaimStart(
        @Header("Authorization") token: String,
        @Part("device_uuid") deviceUuid: RequestBody,
        @Part("identification_code") personalId: RequestBody,
        @Part("iban") iban: RequestBody,
        @Part("option") option: RequestBody,
        @Part("DzoClaimsGroups_id") claimGroupId: RequestBody,
        @Part file: MultipartBody.Part,
    ): ClaimUploadData

    /**
     * Adds person_full_name to the start form. Parts are written in parameter order, with the file
     * last.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/dzo/claim")
    suspend fun sendDzoClaimSingle(
        @Header("Authorization") token: String,
        @Part("device_uuid") deviceUuid: RequestBody,
        @Part("identification_code") personalId: RequestBody,
        @Part("person_full_name") accountOwner: RequestBody,
        @Part("iban") iban: RequestBody,
        @Part("option") option: RequestBody,
        @Part("DzoClaimsGroups_id") claimGroupId: RequestBody,
        @Part file: MultipartBody.Part,
    ): ClaimUploadData

    /**
     * Carries the id of an existing claim as a part after the file and sends no person_full_name.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/dzo/claim")
    suspend fun sendDzoClaimNext(
        @Header("Authorization") token: String,
        @Part("device_uuid") deviceUuid: RequestBody,
        @Part("identification_code") personalId: RequestBody,
        @Part("iban") iban: RequestBody,
        @Part("option") option: RequestBody,
        @Part("DzoClaimsGroups_id") claimGroupId: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("id") id: RequestBody,
    ): ClaimUploadData

    // DOD
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/dzo/claim")
    suspend fun sendDodClaimStart(
        @Header("Authorization") token: String,
        @Part("device_uuid") deviceUuid: RequestBody,
        @Part("identification_code") personalId: RequestBody,
        @Part("person_full_name") accountOwner: RequestBody,
        @Part("iban") iban: RequestBody,
        @Part("option") option: RequestBody,
        @Part("DzoClaimsGroups_id") claimGroupId: RequestBody,
        @Part("DzoClaimsGroupsCategories_id") claimGroupCategoryId: RequestBody,
        @Part("DzoClaimsType_id") claimType: RequestBody,

        // South Tyrol Claim Fields
        @Part("contractNumber") contractNumber: RequestBody,
        @Part("involvedPerson") involvedPerson: RequestBody,
        @Part("personInvolved_Name") personInvolvedName: RequestBody?,
        @Part("personInvolved_Surname") personInvolvedSurname: RequestBody?,
        @Part("personInvolved_Nr") personInvolvedNr: RequestBody?,
        @Part("newDoc") newDocument: RequestBody,
        @Part("fileType") fileType: RequestBody?,
        @Part file: MultipartBody.Part,
    ): ClaimUploadData

    /**
     * Follow-up upload for a DOD claim: the id part ties it to the claim, and of the South Tyrol
     * fields only newDoc and fileType are sent again. A null fileType leaves that part out.
     */
    @Multipart
    @Headers("Accept: application/json")
    @POST("api/dzo/claim")
    suspend fun sendDodClaimNext(
        @Header("Authorization") token: String,
        @Part("device_uuid") deviceUuid: RequestBody,
        @Part("identification_code") personalId: RequestBody,
        @Part("person_full_name") accountOwner: RequestBody,
        @Part("iban") iban: RequestBody,
        @Part("option") option: RequestBody,
        @Part("DzoClaimsGroups_id") claimGroupId: RequestBody,
        @Part("DzoClaimsGroupsCategories_id") claimGroupCategoryId: RequestBody,
        @Part("DzoClaimsType_id") claimType: RequestBody,
        @Part("id") id: RequestBody,

        // South Tyrol Claim Fields
        @Part("newDoc") newDocument: RequestBody,
        @Part("fileType") fileType: RequestBody?,
        @Part file: MultipartBody.Part,
    ): ClaimUploadData
    // endregion

    // region Info & PDF
    @Headers("Accept: application/json")
    @POST("/api/dzo/info")
    suspend fun claimInfoDZO(
        @Header("Authorization") token: String,
        @Body claimInfoRequest: ClaimInfoRequest,
    ): ClaimInfoResponse

    /**
     * Same body type as claimInfoDZO. The leading slash makes the path start at the host root
     * instead of under the base URL's path.
     */
    @Headers("Accept: application/json")
    @POST("/api/dod/info")
    suspend fun claimInfoDOD(
        @Header("Authorization") token: String,
        @Body claimInfoRequest: ClaimInfoRequest,
    ): ClaimInfoResponse

    /**
     * Sends the combined request type and gets the combined response type, unlike the two single
     * info calls.
     */
    @Headers("Accept: application/json")
    @POST("/api/claim/info")
    suspend fun claimInfoCombined(
        @Header("Authorization") token: String,
        @Body claimCombinedInfoRequest: ClaimCombinedInfoRequest,
    ): ClaimCombinedInfoResponse

    @GET
    suspend fun claimPdf(
        @Header("Authorization") token: String,
        @Url url: String,
    ): ResponseBody
    // endregion

    @Headers("Accept: application/json")
    @POST("/api/dzo/claim/{id}/notify")
    suspend fun notifyClaim(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("identification_code") personalId: String,
    ): NotifyResponse
}
