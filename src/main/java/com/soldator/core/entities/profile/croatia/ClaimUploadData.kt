/*
 * Holds one uploaded claim record, with each property bound by Gson to the JSON key in its
 * annotation.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName

/**
 * Because personFullName is typed Any, Gson fills it with whatever that JSON value holds, such as
 * a string or a map.
 */
data class ClaimUploadData(
    @SerializedName("iban")
    val iban: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("option")
    val option: Int,
    @SerializedName("person_full_name")
    val personFullName: Any,
    @SerializedName("src")
    val src: String,
    @SerializedName("status")
    val status: Int
)
