/*
 * Describes a JSON payload that Gson maps into nested data classes: alert and top-widget notices
 * share the Info shape, while MobileVersions holds per-platform version strings and store links.
 * Each property is bound to the JSON key in its SerializedName annotation, which can differ from
 * the Kotlin name.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

/**
 * Only alertInfo and topwidget are declared nullable, so a missing notice comes through as null.
 */
data class AppDocumentsPresponse(
    @SerializedName("alert_info")
    val alertInfo: Info?,
    @SerializedName("pp_version")
    val ppVersion: String,
    @SerializedName("android_tc_version")
    val androidTcVersion: String,
    @SerializedName("topwidget")
    val topwidget: Info?,
    @SerializedName("whatsnew_version")
    val whatsnewVersion: String,
    @SerializedName("disableLifestyle")
    val disableLifestyle: Boolean,
    @SerializedName("eCommunication_version")
    val eCommunicationVersion: String,
    @SerializedName("mobileVersions")
    val mobileVersions: MobileVersions
) {
    /**
     * Title and description are nullable, while their _en variants are not; active and validUntil
     * stay raw, unparsed strings.
     */
    data class Info(
        @SerializedName("active")
        val active: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("description_en")
        val descriptionEn: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_en")
        val titleEn: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("user_id_created_by")
        val userIdCreatedBy: String,
        @SerializedName("user_id_updated_by")
        val userIdUpdatedBy: String,
        @SerializedName("valid_until")
        val validUntil: String
    )

    /**
     * Versions and links are plain strings, so comparing them with an installed version is left to
     * callers.
     */
    data class MobileVersions(
        @SerializedName("iOS")
        val iOS: String,
        @SerializedName("iOSlink")
        val iOSlink: String,
        @SerializedName("android")
        val android: String,
        @SerializedName("androidLink")
        val androidLink: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("title_en")
        val title_en: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("description_en")
        val description_en: String
    )
}
