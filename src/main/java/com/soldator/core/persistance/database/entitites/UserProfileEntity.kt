/*
 * Declares the Room table row for the user's profile, which Gson also fills from JSON, reading
 * each field from the key named in its SerializedName, such as taxNumber from tax_number.
 */
package com.soldator.core.persistance.database.entitites

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * personalId has no SerializedName, so Gson matches it by field name; as the sole primary key, no
 * two rows share one.
 */
@Entity(tableName = "user_profile", primaryKeys = ["personalId"])
data class UserProfileEntity(
    val personalId: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("tax_number")
    val taxNumber: String,
    @SerializedName("delivery")
    val delivery: String,
    @SerializedName("partner")
    val partner: Int,
    @SerializedName("identificationNumber")
    val identificationNumber: String,
    @SerializedName("eCommunicationEnabled")
    val eCommunicationEnabled: Boolean
)
