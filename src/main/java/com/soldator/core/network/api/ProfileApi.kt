package com.soldator.core.network.api

import com.soldator.core.entities.merkur.TokenApiResponse
import com.soldator.core.entities.profile.ProfileDataResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The country host ("Munir"), built per country with its base URL as the Koin parameter.
 */
interface ProfileApi {

    /**
     * The app's own token; no body. expires_in comes in milliseconds.
     */
    @POST("api/token")
    suspend fun tokenRequest(): TokenApiResponse

    /**
     * Saves the device's profile; terms_accepted is "1" or "0".
     */
    @FormUrlEncoded
    @POST("api/profile")
    suspend fun saveProfile(
        @Header("Authorization") token: String,
        @Field("device_uuid") deviceId: String,
        @Field("push_token") pushToken: String,
        @Field("identification_code") personalId: String,
        @Field("terms_accepted") termsAccepted: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("email") email: String
    ): ProfileDataResponse
}
