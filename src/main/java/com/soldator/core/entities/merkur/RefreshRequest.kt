/*
 * Carries a refresh token and an optional grant type, named for Gson serialization.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class RefreshRequest(
	@SerializedName("refresh_token")
	val refreshToken: String,
	@SerializedName("grant_type")
	val grant: String?
)
