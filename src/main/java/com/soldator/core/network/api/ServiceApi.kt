/*
 * Declares two calls whose full address comes from the caller through @Url: fetching app documents
 * and posting a push notification payload. pushNotify wraps its outcome in a NetworkResponse, so
 * server errors arrive as values with a MunirError body instead of as exceptions.
 */
package com.soldator.core.network.api

import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.entities.profile.MunirError
import com.soldator.core.entities.profile.PushNotification
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ServiceApi {

    @Headers("Accept: application/json")
    @GET
    suspend fun getDocuments(
        @Header("Authorization") token: String?,
        @Url url: String?
    ): AppDocumentsPresponse

    @POST
    suspend fun pushNotify(
        @Header("Authorization") token: String,
        @Url url: String?,
        @Body pushNotification: PushNotification
    ): NetworkResponse<Void, MunirError>
}
