/*
 * Gson body for a login request; the Kotlin property grant is written to and read from JSON as
 * grant_type.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("grant_type") val grant: String,
)
