/*
 * Gson turns a JSON object with the keys profile, profile_data, profile_dod and profile_dzo into
 * these nested data classes, and each @SerializedName ties a JSON key to a property. The outer
 * class only groups the four sections. profile and profile_data are declared non-null, while the
 * two card sections are nullable. None of the classes hold logic or shared state, so they act only
 * as a read-only snapshot of the parsed response.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves profileDod or profileDzo null when its key is absent or set to JSON null, so callers
 * must null-check these before reading them.
 */
data class ProfileDataCroatia(
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("profile_data")
    val profileData: ProfileData,
    @SerializedName("profile_dod")
    val profileDod: ProfileDod?,
    @SerializedName("profile_dzo")
    val profileDzo: ProfileDzo?
) {

    /**
     * dppm is typed Any, so Gson picks its runtime type from the JSON value, for example a String
     * for quoted text or a Double for a number. The flag-like fields are kept as text, not
     * booleans.
     */
    data class Profile(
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

    /**
     * The key Client_id starts with a capital letter and must match the JSON exactly, because Gson
     * compares names case-sensitively. phone may be null or of any JSON type, and all dates stay
     * unparsed strings.
     */
    data class ProfileData(
        @SerializedName("Client_id")
        val clientId: String,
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
        val phone: Any?,
        @SerializedName("terms_accepted")
        val termsAccepted: String,
        @SerializedName("updated_at")
        val updatedAt: String
    )

    /**
     * ProfileDod and ProfileDzo have the same keys and field types but are distinct classes, so
     * one cannot be passed where the other is expected.
     */
    data class ProfileDod(
        @SerializedName("card_no")
        val cardNo: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("iban")
        val iban: String,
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
        val validityStartDate: String,
        @SerializedName("validity_start_date_formated")
        val validityStartDateFormated: String
    )

    /**
     * This class mirrors ProfileDod field for field, so a key added to one must also be added here
     * by hand.
     */
    data class ProfileDzo(
        @SerializedName("card_no")
        val cardNo: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("iban")
        val iban: String,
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
        val validityStartDate: String,
        @SerializedName("validity_start_date_formated")
        val validityStartDateFormated: String
    )

}
