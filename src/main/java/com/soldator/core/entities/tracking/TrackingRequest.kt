/*
 * Holds the data for a tracking event: device identity, locale, push token and event fields, plus
 * an optional nested profile and profile record. Each @SerializedName fixes the JSON key Gson
 * uses, so Kotlin property names can change without changing the JSON.
 */
package com.soldator.core.entities.tracking

import com.google.gson.annotations.SerializedName

/**
 * Only eventOpt, eventsType, profile and profileData are nullable; every other field needs a
 * value. The JSON key comes from the annotation, so eventsType is written as "event_type".
 */
data class TrackingRequest(
    @SerializedName("device_uuid")
    val deviceUuid: String,
    @SerializedName("device_os")
    val deviceOs: String,
    @SerializedName("device_os_version")
    val deviceOsVersion: String,
    @SerializedName("push_token")
    val pushToken: String,
    @SerializedName("client_country")
    val clientCountry: String,
    @SerializedName("client_language")
    val clientLanguage: String,
    @SerializedName("news_country")
    val newsCountry: String,
    @SerializedName("event_opt")
    val eventOpt: String?,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("event_type")
    val eventsType: Int?,
    @SerializedName("profile")
    val profile: Profile?,
    @SerializedName("profile_data")
    val profileData: ProfileData?,
    @SerializedName("device_uuid_install")
    val device_uuid_install: String
){
    /**
     * isActive and clientInstancesLimit are Strings, so their JSON values are quoted text rather
     * than booleans or numbers.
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
     * Dates are plain Strings and are never parsed here. clientCountry, clientLanguage and
     * pushToken repeat top-level names, but nothing here keeps the copies in step.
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
