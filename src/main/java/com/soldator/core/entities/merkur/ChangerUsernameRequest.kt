/*
 * Gson-mapped data holding a new username and a link, where the link is written under the JSON key
 * activationAccessUri.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ChangerUsernameRequest (
    @SerializedName("newUsername")
    val newUsername: String,
    @SerializedName("activationAccessUri")
    val link: String,
)
