/*
 * Holds one claim submission as an immutable value. Gson maps each property to the JSON key in its
 * annotation, so renaming a property leaves the JSON keys unchanged.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * Category, type and id are nullable and may be left unset; the other five properties must be
 * supplied.
 */
data class ClaimCroatiaRequest(
    @SerializedName("identification_code")
    val identification_code: Int,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("option")
    val option: Int,
    @SerializedName("DzoClaimsGroups_id")
    val claimGroup: Int,
    @SerializedName("file")
    val file: File,
    @SerializedName("DzoClaimsGroupsCategories_id")
    val claimGroupCategory: Int?,
    @SerializedName("DzoClaimsType_id")
    val clamType: Int?,
    @SerializedName("id")
    val id: Int?
)
