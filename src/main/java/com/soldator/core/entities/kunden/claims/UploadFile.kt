/*
 * Gson-mapped pair of strings under the JSON keys type and file.
 */
package com.soldator.core.entities.kunden.claims

import com.google.gson.annotations.SerializedName

data class UploadFile(
    @SerializedName("type")
    val type: String,
    @SerializedName("file")
    val file: String
)
