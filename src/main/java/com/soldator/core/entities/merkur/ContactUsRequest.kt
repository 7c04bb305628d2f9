/*
 * Gson-mapped data holding a nullable message and its nullable subject.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ContactUsRequest(
    @SerializedName("message")
    val message: String?,
    @SerializedName("subject")
    val subject: String?
)
