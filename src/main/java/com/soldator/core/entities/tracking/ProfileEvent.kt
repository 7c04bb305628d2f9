/*
 * Binds a short profile JSON object to four non-null properties through Gson key names.
 */
package com.soldator.core.entities.tracking

import com.google.gson.annotations.SerializedName

/**
 * isActive and clientInstancesLimit are kept as strings, not as a Boolean or a number.
 */
data class ProfileEvent (
        @SerializedName("client_instances_limit")
        val clientInstancesLimit: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("identification_code")
        val identificationCode: String,
        @SerializedName("is_active")
        val isActive: String
)
