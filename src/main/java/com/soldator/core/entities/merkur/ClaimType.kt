/*
 * Gson-mapped set of nullable claim fields covering names, contract, card, IBAN, identity, tax and
 * program details, each keyed in JSON by its own property name.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an instance may carry any subset of these values.
 */
data class ClaimType(
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("contractNumber")
    val contractNumber: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("identityDocumentNumber")
    val identityDocumentNumber: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("personalIdentificationNumber")
    val personalIdentificationNumber: String?,
    @SerializedName("programTitle")
    val programTitle: String?,
    @SerializedName("taxNumber")
    val taxNumber: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("validityStartedFrom")
    val validityStartedFrom: String?
)
