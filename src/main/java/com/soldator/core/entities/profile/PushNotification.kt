/*
 * Holds a status string with two device identifiers, read from the JSON keys device_uuid and
 * device_uuid_install.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

data class PushNotification(
    @SerializedName("device_uuid")
    val deviceUid: String,
    @SerializedName("device_uuid_install")
    val deviceUidInstall: String,
    @SerializedName("status")
    val status: String
)
