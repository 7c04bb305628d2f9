/*
 * Profile record that Gson fills from JSON, one property per SerializedName key.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

/**
 * Gson turns dppm, typed Any, into a map, list, string, boolean or Double.
 */
data class Profile(
    @SerializedName("anonymized") val anonymized: Int,
    @SerializedName("client_instances_limit") val clientInstancesLimit: String?,
    @SerializedName("dppm") val dppm: Any,
    @SerializedName("id") val id: Int?,
    @SerializedName("identification_code") val identificationCode: String?,
    @SerializedName("is_active") val isActive: String?
)
