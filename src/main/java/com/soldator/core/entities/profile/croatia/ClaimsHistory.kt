/*
 * Describes a claims history as it arrives in JSON, for Gson to read. A top-level JSON array
 * becomes a ClaimsHistory, each element a ClaimsHistoryItem, and each item's documents array a
 * list of DocumentInfo. @SerializedName ties every property to its JSON key, so Kotlin names can
 * be renamed freely but the quoted keys must match the JSON.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with the element type fixed lets Gson read ClaimsHistoryItem from the
 * superclass, so a caller can pass ClaimsHistory::class.java instead of building a TypeToken.
 */
class ClaimsHistory : ArrayList<ClaimsHistory.ClaimsHistoryItem>() {
    /**
     * Most ids and flags are typed String here. srcSecond is Any, so Gson fills it with whatever
     * JSON value it finds, such as a map, list, string or Double.
     */
    data class ClaimsHistoryItem(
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
        @SerializedName("option_title")
        val optionTitle: String,
        @SerializedName("person_full_name")
        val personFullName: String,
        @SerializedName("src")
        val src: String,
        @SerializedName("src_second")
        val srcSecond: Any,
        @SerializedName("status")
        val status: Int,
        @SerializedName("status_title")
        val statusTitle: String,
        @SerializedName("status_updated")
        val statusUpdated: String,
        @SerializedName("documents")
        val documentList: ArrayList<DocumentInfo>
    ) {
        /**
         * DzoClaimsType_id is an Int here but a String on the enclosing item, so comparing the two
         * needs a conversion.
         */
        data class DocumentInfo(
            @SerializedName("id")
            val id: Int,
            @SerializedName("DzoClaimsType_id")
            val dzoClaimTypeId: Int,
            @SerializedName("ClientsDzoClaims_id")
            val clientsDzoClaimsId: String,
            @SerializedName("src")
            val src: String,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("updated_at")
            val updatedAt: String
        )
    }
}
