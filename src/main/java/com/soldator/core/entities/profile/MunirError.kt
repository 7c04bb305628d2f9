/*
 * Models an error body read from JSON, pairing two numeric codes with a message and a type string.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

data class MunirError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("error_type")
    val errorType: String
)
