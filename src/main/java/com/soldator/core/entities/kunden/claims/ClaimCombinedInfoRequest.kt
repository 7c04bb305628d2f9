/*
 * Models a combined claim info request for Gson, binding each property to a snake_case JSON key
 * through @SerializedName. The outer object holds two optional records, Dod and Dzo, of identical
 * shape, plus a required identification code.
 */
package com.soldator.core.entities.kunden.claims

import com.google.gson.annotations.SerializedName

/**
 * Either record may be null, so a request can carry one, both or neither; identificationCode sits
 * here and again inside each record.
 */
data class ClaimCombinedInfoRequest(
    @SerializedName("dod")
    val dod: Dod?,
    @SerializedName("dzo")
    val dzo: Dzo?,
    @SerializedName("identification_code")
    val identificationCode: String
) {
    /**
     * Every field, dates included, is a non-null String, and no parsing or validation happens in
     * this class.
     */
    data class Dod(
        @SerializedName("card_no")
        val cardNo: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("iban")
        val iban: String,
        @SerializedName("identification_code")
        val identificationCode: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("mbo")
        val mbo: String,
        @SerializedName("oib")
        val oib: String,
        @SerializedName("policy_no")
        val policyNo: String,
        @SerializedName("program_title")
        val programTitle: String,
        @SerializedName("validity_start_date")
        val validityStartDate: String
    )

    /**
     * Dzo repeats Dod's ten fields and JSON keys, so a change to one must be mirrored in the other
     * to keep them aligned.
     */
    data class Dzo(
        @SerializedName("card_no")
        val cardNo: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("iban")
        val iban: String,
        @SerializedName("identification_code")
        val identificationCode: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("mbo")
        val mbo: String,
        @SerializedName("oib")
        val oib: String,
        @SerializedName("policy_no")
        val policyNo: String,
        @SerializedName("program_title")
        val programTitle: String,
        @SerializedName("validity_start_date")
        val validityStartDate: String
    )
}
