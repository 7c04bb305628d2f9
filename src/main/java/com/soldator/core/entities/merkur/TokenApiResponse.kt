package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * OAuth token reply. The middleware gives expires_in in seconds (TokenData makes it absolute); the
 * country host's token request gives it in milliseconds and sends no scope or token_type.
 */
data class TokenApiResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("token_type")
    val tokenType: String
)
