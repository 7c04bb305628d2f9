/*
 * Holds a user's profile record as Gson reads it from JSON, with each property bound to a
 * snake_case key by its SerializedName annotation.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings and are never parsed here; id and loyaltyProgramEntries are the only
 * numeric fields.
 */
data class ProfileDataXX(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("date_validated")
    val dateValidated: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("last_validation_status_sync")
    val lastValidationStatusSync: String,
    @SerializedName("loyalty_bonus_program")
    val loyaltyBonusProgram: String,
    @SerializedName("loyalty_program_entries")
    val loyaltyProgramEntries: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
