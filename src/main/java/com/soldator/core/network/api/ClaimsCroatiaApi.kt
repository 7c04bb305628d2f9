/*
 * Declares the Retrofit endpoints for the health-claim flow: claim history, details of one claim,
 * payment options, multipart document uploads, info texts, PDFs and a notify call. Every call
 * takes the full Authorization header value from the caller, so token handling lives outside this
 * interface. All upload methods POST a multipart form to the same api/dzo/claim path and differ
 * only in which parts they send. The Next variants add an id part, which ties the upload to an
 * existing claim. Paths without a leading slash resolve under the base URL's path, and paths with
 * one resolve from the host root.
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

interface ClaimsCroatiaApi {

    /**
     * Lists claims filtered by identification code and by the value sent as DzoClaimsGroups_id. A
     * non-2xx reply makes this suspend call throw instead of returning.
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
     * The claim id fills the {id} path segment, so claim 42 requests api/dzo/claim/42.
     */
    @GET("api/dzo/claim/{id}")
    @Headers("Accept: application/json")
    suspend fun getClaimsDetails(
        @Header("Authorization") token: String,
        @Path("id") claimId: Int,
        @Query("language_code") languageCode: String,
    ): ClaimsDetails

    /**
     * Unlike its neighbours this call sends no Accept header, so the reply format is left to the
     * server's default.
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
     * Same form as sendDzoClaimStart plus person_full_name. Retrofit writes the parts in parameter
     * order, so the file part comes last.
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
     * Like sendDzoClaimStart with an extra id part written after the file. Unlike
     * sendDzoClaimSingle it sends no person_full_name.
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
        @Part file: MultipartBody.Part,
        @Part("DzoClaimsGroupsCategories_id") claimGroupCategoryId: RequestBody,
        @Part("DzoClaimsType_id") claimType: RequestBody,
    ): ClaimUploadData

    /**
     * Same parts as sendDodClaimStart plus a trailing id. The file part sits before the category
     * and type ids, as in the start call.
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
        @Part file: MultipartBody.Part,
        @Part("DzoClaimsGroupsCategories_id") claimGroupCategoryId: RequestBody,
        @Part("DzoClaimsType_id") claimType: RequestBody,
        @Part("id") id: RequestBody,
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
     * Takes the same request type as claimInfoDZO but posts to the dod path. The leading slash
     * keeps the base URL's own path from being prefixed.
     */
    @Headers("Accept: application/json")
    @POST("/api/dod/info")
    suspend fun claimInfoDOD(
        @Header("Authorization") token: String,
        @Body claimInfoRequest: ClaimInfoRequest,
    ): ClaimInfoResponse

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
