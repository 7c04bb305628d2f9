/*
 * Top-level response: Gson builds the nested Profile and ProfileDataX objects from the profile and
 * profile_data keys.
 */
package com.soldator.core.entities.profile

import com.google.gson.annotations.SerializedName

data class ProfileDataResponse(
    @SerializedName("profile") val profile: Profile,
    @SerializedName("profile_data") val profileData: ProfileDataX,
    @SerializedName("responseCentral") val responseCentral: Int
)
