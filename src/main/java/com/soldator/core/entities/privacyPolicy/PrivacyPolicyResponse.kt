/*
 * Carries two version strings that Gson fills from the JSON keys tc_version and pp_version.
 */
package com.soldator.core.entities.privacyPolicy

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyResponse(@SerializedName("tc_version") val tcVersion: String, @SerializedName("pp_version") val ppVersion: String)
