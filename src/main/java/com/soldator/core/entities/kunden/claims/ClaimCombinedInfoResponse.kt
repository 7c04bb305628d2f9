/*
 * Describes a JSON response that Gson fills by reflection, matching each @SerializedName key to a
 * property. The top level holds two optional objects, "dod" and "dzo", whose nested types declare
 * the same keys. Every property is nullable, so a key missing from the JSON is left null instead
 * of failing the parse.
 */
package com.soldator.core.entities.kunden.claims

import com.google.gson.annotations.SerializedName

/**
 * Either nested object can be null on its own when the response leaves out its key, so callers
 * must check both.
 */
data class ClaimCombinedInfoResponse(
    @SerializedName("dod")
    val dod: Dod?,          // top-level "dod"

    @SerializedName("dzo")
    val dzo: Dzo?           // top-level "dzo"
) {
    /**
     * The client key is matched only as "Client_id" with a capital C, because Gson compares names
     * case-sensitively. Timestamps stay as raw strings.
     */
    data class Dod(
        @SerializedName("card_no")
        val cardNo: String?,

        @SerializedName("Client_id")
        val clientId: String?,
        @SerializedName("created_at")
        val createdAt: String?,

        @SerializedName("deleted")
        val deleted: Int?,

        @SerializedName("first_name")
        val firstName: String?,

        @SerializedName("iban")
        val iban: String?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("last_name")
        val lastName: String?,

        @SerializedName("mbo")
        val mbo: String?,

        @SerializedName("oib")
        val oib: String?,

        @SerializedName("policy_no")
        val policyNo: String?,

        @SerializedName("program_title")
        val programTitle: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("user_id_created_by")
        val userIdCreatedBy: String?,

        @SerializedName("user_id_updated_by")
        val userIdUpdatedBy: String?,

        @SerializedName("validity_start_date")
        val validityStartDate: String?
    )

    /**
     * Has the same keys as Dod but is a separate type. The generated equals never treats a Dod and
     * a Dzo with identical values as equal.
     */
    data class Dzo(
        @SerializedName("card_no")
        val cardNo: String?,
        @SerializedName("Client_id")
        val clientId: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("deleted")
        val deleted: Int?,
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("iban")
        val iban: String?,
        @SerializedName("id")
        val id: Int?,

        @SerializedName("last_name")
        val lastName: String?,

        @SerializedName("mbo")
        val mbo: String?,
        @SerializedName("oib")
        val oib: String?,
        @SerializedName("policy_no")
        val policyNo: String?,
        @SerializedName("program_title")
        val programTitle: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("user_id_created_by")
        val userIdCreatedBy: String?,
        @SerializedName("user_id_updated_by")
        val userIdUpdatedBy: String?,
        @SerializedName("validity_start_date")
        val validityStartDate: String?
    )
}
