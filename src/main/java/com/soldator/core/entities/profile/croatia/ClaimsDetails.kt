/*
 * Holds one claim record parsed from JSON by Gson, with a nested type for the files attached to
 * that claim. Each property is bound to a JSON key by @SerializedName, so the annotations, not the
 * Kotlin property names, decide which keys are read and written. No logic runs here; callers read
 * the fields directly.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only srcSecond and documentList are declared nullable, but Gson fills fields reflectively, so a
 * key missing from the JSON can still leave null in a non-null property. Status and option each
 * arrive twice, as a number and as a display title.
 */
data class ClaimsDetails(
    @SerializedName("anonymized") val anonymized: String,
    @SerializedName("ClientDzo_id") val clientDzoId: String,
    @SerializedName("Client_id") val clientId: String,
    @SerializedName("ClientProfiles_id") val clientProfilesId: String,
    @SerializedName("deleted") val deleted: String,
    @SerializedName("DzoClaimsGroupsCategories_id") val dzoClaimsGroupsCategoriesId: String,
    @SerializedName("DzoClaimsGroups_id") val dzoClaimsGroupsId: String,
    @SerializedName("DzoClaimsType_id") val dzoClaimsTypeId: String,
    @SerializedName("iban") val iban: String,
    @SerializedName("id") val id: Int,
    @SerializedName("idSymassClaim") val idSymassClaim: String,
    @SerializedName("name") val name: String,
    @SerializedName("option") val option: Int,
    @SerializedName("option_title") val optionTitle: String,
    @SerializedName("person_full_name") val personFullName: String,
    @SerializedName("src") val src: String,
    @SerializedName("src_second") val srcSecond: String?,
    @SerializedName("status") val status: Int,
    @SerializedName("status_title") val statusTitle: String,
    @SerializedName("status_updated") val statusUpdated: String,
    @SerializedName("documents") val documentList: ArrayList<DocumentInfo>?,
    @SerializedName("contractNumber") val contractNumber: Int,
    @SerializedName("involvedPerson") val involvedPerson: String,
    @SerializedName("personInvolved_Name") val personInvolvedName: String,
    @SerializedName("personInvolved_Surname") val personInvolvedSurname: String,
    @SerializedName("personInvolved_Nr") val personInvolvedNr: Int
) {
    // One element of the "documents" array. Its DzoClaimsType_id key is typed Int here, while the
    // parent class maps the same key to a String.
    data class DocumentInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("DzoClaimsType_id") val dzoClaimTypeId: Int,
        @SerializedName("ClientsDzoClaims_id") val clientsDzoClaimsId: String,
        @SerializedName("src") val src: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String,
    )
}
