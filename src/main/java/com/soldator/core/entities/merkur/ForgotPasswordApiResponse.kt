/*
 * Gson model of a forgot-password reply, whose URI field may come back null.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ForgotPasswordApiResponse(
    @SerializedName("changePasswordAccessUri") val changePasswordAccessUri: String?,
)
