/*
 * Declares the Retrofit endpoints under /merkurmiddleware: getting and refreshing OAuth tokens,
 * registering and deleting the user, changing password, username and communication consent,
 * reading partner and contract data, and managing inbox documents. Most calls take the
 * Authorization header value from the caller; availableFunctions and userRegistration send none.
 * Every path starts with a slash, so it resolves from the host root whatever path the base URL
 * carries. Calls declared without a return type discard the reply body and signal failure only by
 * throwing.
 */
package com.soldator.core.network.api

import com.soldator.core.entities.merkur.AvailableFunctionsResponse
import com.soldator.core.entities.merkur.ChangePasswordRequest
import com.soldator.core.entities.merkur.ChangerUsernameRequest
import com.soldator.core.entities.merkur.ContactUsRequest
import com.soldator.core.entities.merkur.ContractDetailsResponse
import com.soldator.core.entities.merkur.ContractDocumentListResponse
import com.soldator.core.entities.merkur.ContractsAndFunctions
import com.soldator.core.entities.merkur.ECommunicationRequest
import com.soldator.core.entities.merkur.ForgotPasswordApiResponse
import com.soldator.core.entities.merkur.ForgotPasswordRequest
import com.soldator.core.entities.merkur.LoginRequest
import com.soldator.core.entities.merkur.PartnerApiResponse
import com.soldator.core.entities.merkur.PostfachDocumentList
import com.soldator.core.entities.merkur.RegistrationRequest
import com.soldator.core.entities.merkur.TokenApiResponse

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MerkurApi {
    /**
     * Uses the same token endpoint as both login calls. grant_type and refresh_token go in the
     * query string.
     */
    @POST("/merkurmiddleware/oauth/token")
    suspend fun refreshToken(
        @Header("Authorization") auth: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String
    ): TokenApiResponse

    /**
     * Posts the credentials as a LoginRequest body to the token endpoint, whereas userLogin sends
     * them as query parameters.
     */
    @Headers("Accept: application/json")
    @POST("/merkurmiddleware/oauth/token")
    suspend fun userLogin2(
        @Header("Authorization") auth: String,
        @Body loginRequest: LoginRequest
    ): TokenApiResponse

    /**
     * A DELETE with no body; the raw ResponseBody is returned unparsed.
     */
    @DELETE("/merkurmiddleware/api/user/unregisterUserByUser")
    suspend fun deleteUser(
        @Header("Authorization") auth: String,
    ): ResponseBody

    @GET("/merkurmiddleware/api/partner")
    suspend fun partnerInfo(
        @Header("Authorization") token: String,
    ): PartnerApiResponse

    /**
     * Sends username, password and grant_type as query parameters. The reply parses into the same
     * TokenApiResponse as userLogin2.
     */
    @Headers("Accept: application/json")
    @POST("/merkurmiddleware/oauth/token")
    suspend fun userLogin(
        @Header("Authorization") auth: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("grant_type") grantType: String
    ): TokenApiResponse

    /**
     * Takes no Authorization header and returns nothing, so success means only that the call did
     * not throw.
     */
    @Headers("Accept: application/json")
    @POST("/merkurmiddleware/api/user/register")
    suspend fun userRegistration(
        @Body registrationRequest: RegistrationRequest
    )

    /**
     * The email fills the {email} path segment and is percent-encoded by Retrofit, because encoded
     * defaults to false.
     */
    @POST("/merkurmiddleware/api/user/{email}/changePasswordRequest")
    suspend fun forgotPassword(
        @Header("Authorization") auth: String,
        @Path("email") email: String,
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): ForgotPasswordApiResponse

    /**
     * The four inbox document actions share this documentId path and differ only in the final
     * segment.
     */
    @POST("/merkurmiddleware/api/document/inbox/{documentId}/read")
    suspend fun markedRead(
        @Header("Authorization") auth: String,
        @Path("documentId") documentId: String
    )

    @POST("/merkurmiddleware/api/user/changeCommunicationConsentByUser")
    suspend fun eCommunication(
        @Header("Authorization") auth: String,
        @Body eCommunicationRequest: ECommunicationRequest
    )

    @POST("/merkurmiddleware/api/document/inbox/{documentId}/delete")
    suspend fun deleteFromArchive(
        @Header("Authorization") auth: String,
        @Path("documentId") documentId: String
    )

    @POST("/merkurmiddleware/api/document/inbox/{documentId}/moveFromArchive")
    suspend fun returnFromArchive(
        @Header("Authorization") auth: String,
        @Path("documentId") documentId: String
    )

    @POST("/merkurmiddleware/api/document/inbox/{documentId}/moveToArchive")
    suspend fun sendToArchive(
        @Header("Authorization") auth: String,
        @Path("documentId") documentId: String
    )

    /**
     * partnerNumber is an Int here, while the contract calls take their number as a String.
     */
    @GET("/merkurmiddleware/api/document/inbox/{partnerNumber}")
    suspend fun inboxDocuments(
        @Header("Authorization") auth: String,
        @Path("partnerNumber") partnerNumber: Int
    ): PostfachDocumentList

    /**
     * Same shape as inboxDocuments with an archived suffix, and it returns the same list type.
     */
    @GET("/merkurmiddleware/api/document/inbox/{partnerNumber}/archived")
    suspend fun archiveDocuments(
        @Header("Authorization") auth: String,
        @Path("partnerNumber") partnerNumber: Int
    ): PostfachDocumentList

    @GET("/merkurmiddleware/api/partner/contractsWithRolesAndFunctions")
    suspend fun contractsAndFunctions(
        @Header("Authorization") auth: String,
    ): ContractsAndFunctions

    @GET("/merkurmiddleware/api/contract/{contractNumber}/documents")
    suspend fun contractDocumentsList(
        @Header("Authorization") auth: String,
        @Path("contractNumber") contractNumber: String
    ): ContractDocumentListResponse

    @GET("/merkurmiddleware/api/document/{documentId}")
    suspend fun contractDocumentsPDF(
        @Header("Authorization") auth: String,
        @Path("documentId") documentID: String
    ): ResponseBody

    /**
     * Sends no Authorization header and no parameters.
     */
    @GET("/merkurmiddleware/api/availableFunctions")
    suspend fun availableFunctions(): AvailableFunctionsResponse

    @GET("/merkurmiddleware/api/partner/contractDetails/{contractNumber}")
    suspend fun contractDetails(
        @Header("Authorization") auth: String,
        @Path("contractNumber") contractNumber: String
    ): ContractDetailsResponse

    @POST("/merkurmiddleware/api/contact")
    suspend fun contactUS(
        @Header("Authorization") auth: String,
        @Body contactUsRequest: ContactUsRequest
    ): ResponseBody

    /**
     * Like contactUS and changeUsername, it returns the raw body unparsed.
     */
    @POST("/merkurmiddleware/api/user/changePasswordByUser")
    suspend fun changePassword(
        @Header("Authorization") auth: String,
        @Body changePasswordRequest: ChangePasswordRequest
    ): ResponseBody

    @POST("/merkurmiddleware/api/user/changeUsernameByUser")
    suspend fun changeUsername(
        @Header("Authorization") auth: String,
        @Body changerUsernameRequest: ChangerUsernameRequest
    ): ResponseBody
}
