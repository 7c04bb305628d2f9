/*
 * Holds the account registration fields, which Gson writes under the JSON names given in each
 * annotation.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * The link property is sent under the JSON key activationAccessUri, not under its own name.
 */
data class RegistrationRequest(
    @SerializedName("contractNumber")
    val contractNumber: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("taxNumberOrPIN")
    val taxNumberOrPIN: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("activationAccessUri")
    val link: String,
    @SerializedName("communicationConsent")
    val communicationConsent: Boolean
)
