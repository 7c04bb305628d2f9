/*
 * Reads a stored claim record from JSON. It repeats the request's fields and adds record metadata:
 * an id, creator and updater ids, timestamps and a deleted flag.
 */
package com.soldator.core.entities.kunden.claims

import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly, so clientId reads only from Client_id with a capital C; the timestamps
 * stay raw strings and deleted arrives as an Int.
 */
data class ClaimInfoResponse(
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
