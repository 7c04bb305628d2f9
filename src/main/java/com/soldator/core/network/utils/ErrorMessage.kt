/*
 * Gson model for an error body whose "message" field is an object holding message text and a type.
 */
package com.soldator.core.network.utils

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("message")
    val message: Message
) {
    data class Message(
        @SerializedName("message")
        val message: String,
        @SerializedName("type")
        val type: String
    )
}
