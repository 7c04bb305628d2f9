/*
 * Groups the profile, its personal data and a QR code string into one parsed response.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

data class ProfileValidationDataResponse(
    @SerializedName("profile")
    val profile: ProfileX,
    @SerializedName("profile_data")
    val profileData: ProfileDataXX,
    @SerializedName("qr_code")
    val qrCode: String
)
