/*
 * Gson-mapped gallery item nested in WhatNewReponse.gallery; SerializedName maps JSON keys such as
 * "Whatsnew_id" onto differently named properties.
 */
package com.soldator.core.entities.whatsnew

import com.google.gson.annotations.SerializedName

data class GalleryEntity(
    val id: Int,
    @SerializedName("Whatsnew_id") val whatsNewId: String,
    val media: String,
    val ord: String,
    @SerializedName("user_id_created_by")
    val userIdCreatedBy: String,
    @SerializedName("user_id_updated_by")
    val userIdUpdatedBy: String
)
