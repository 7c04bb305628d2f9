/*
 * Builds the JSON body for a claim file upload, with the session id and token sent in the body
 * next to the IBAN and the identifiers.
 */
package com.soldator.core.entities.kunden.claims

import com.google.gson.annotations.SerializedName

/**
 * Only files may be null, so Kotlin callers must supply every other value.
 */
data class UploadClaimsRequest(
    @SerializedName("merkur_user_session_id")
    val sessionid: String,

    @SerializedName("X_SRF-TOKEN")
    val xsrftoken: String,

    @SerializedName("files")
    val file: List<UploadFile>?,

    @SerializedName("iban")
    val iban: String,

    @SerializedName("kundenNummer")
    val kundenNummer: Int,

    @SerializedName("vertragNummer")
    val vertragNummer: Int,

    @SerializedName("Client_id")
    val clienId: String,

    @SerializedName("ClientProfiles_id")
    val clienProfilesId: Int,

    )
