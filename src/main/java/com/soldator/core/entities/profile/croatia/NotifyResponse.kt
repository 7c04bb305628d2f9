/*
 * Holds one notification record that Gson decodes from JSON, binding each property to its server
 * key through @SerializedName.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName

/**
 * The keys mix lowercase, snake case and capitalised id names, so each annotation must match the
 * server key exactly. Only id, option and status are read as numbers; every other id is read as a
 * string.
 */
data class NotifyResponse(
    @SerializedName("anonymized")
    val anonymized: String,
    @SerializedName("ClientDzo_id")
    val clientDzoId: String,
    @SerializedName("Client_id")
    val clientId: String,
    @SerializedName("ClientProfiles_id")
    val clientProfilesId: String,
    @SerializedName("deleted")
    val deleted: String,
    @SerializedName("DzoClaimsGroupsCategories_id")
    val dzoClaimsGroupsCategoriesId: String,
    @SerializedName("DzoClaimsGroups_id")
    val dzoClaimsGroupsId: String,
    @SerializedName("DzoClaimsType_id")
    val dzoClaimsTypeId: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("option")
    val option: Int,
    @SerializedName("person_full_name")
    val personFullName: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("src_second")
    val srcSecond: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_updated")
    val statusUpdated: String
)
