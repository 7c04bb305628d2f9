/*
 * Gson body for a forgot-password request that carries a single, non-null URI.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("changePasswordAccessUri") val changePasswordAccessUri: String
)
