/*
 * Gson-mapped data holding a new and an old password, both nullable.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("newPassword")
    val newPassword: String?,
    @SerializedName("oldPassword")
    val oldPassword: String?
)
