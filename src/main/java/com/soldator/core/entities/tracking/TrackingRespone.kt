/*
 * Describes the JSON body of a tracking response in a form Gson can read into objects. The outer
 * class holds the device, event and install fields, and nests a Profile read from the "profile"
 * key and a ProfileData read from the "profile_data" key. Each property takes its value from the
 * JSON key named in its SerializedName annotation. Renaming a property therefore leaves parsing
 * unchanged, while editing an annotation string changes which key is read.
 */
package com.soldator.core.entities.tracking

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through Kotlin's constructor checks. A key
 * missing from the JSON can therefore leave a property null at runtime even though its declared
 * type is non-null.
 */
data class TrackingRespone(
    @SerializedName("client_country")
    val clientCountry: String,
    @SerializedName("client_language")
    val clientLanguage: String,
    @SerializedName("device_os")
    val deviceOs: String,
    @SerializedName("device_os_version")
    val deviceOsVersion: String,
    @SerializedName("device_uuid")
    val deviceUuid: String,
    @SerializedName("event_opt")
    val eventOpt: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("events_id")
    val eventsId: String,
    @SerializedName("extended_active")
    val extendedActive: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("install_date")
    val installDate: String,
    @SerializedName("last_status_sync")
    val lastStatusSync: String,
    @SerializedName("news_country")
    val newsCountry: String,
    @SerializedName("profile")
    val profile: Profile,
    @SerializedName("profile_data")
    val profileData: ProfileData,
    @SerializedName("push_token")
    val pushToken: String
) {
    /**
     * The "is_active" and "client_instances_limit" values are declared as String, so Gson keeps
     * them as text. Code using them compares or parses strings rather than reading a Boolean or an
     * Int.
     */
    data class Profile(
        @SerializedName("client_instances_limit")
        val clientInstancesLimit: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("identification_code")
        val identificationCode: String,
        @SerializedName("is_active")
        val isActive: String
    )


    /**
     * "client_country", "client_language" and "push_token" also appear on the outer object. The
     * two copies are separate properties, and nothing here keeps them equal.
     */
    data class ProfileData(
        @SerializedName("client_country")
        val clientCountry: String,
        @SerializedName("client_language")
        val clientLanguage: String,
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
        @SerializedName("push_token")
        val pushToken: String,
        @SerializedName("terms_accepted")
        val termsAccepted: String,
        @SerializedName("updated_at")
        val updatedAt: String
    )
}
