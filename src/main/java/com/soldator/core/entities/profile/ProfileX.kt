/*
 * Carries account-level profile settings that Gson parses from JSON.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

/**
 * isActive and anonymized are strings, not booleans; dppm is typed Any, so Gson picks its runtime
 * type from the JSON value.
 */
data class ProfileX(
    @SerializedName("anonymized")
    val anonymized: String,
    @SerializedName("client_instances_limit")
    val clientInstancesLimit: String,
    @SerializedName("dppm")
    val dppm: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("identification_code")
    val identificationCode: String,
    @SerializedName("is_active")
    val isActive: String
)
