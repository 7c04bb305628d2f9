/*
 * Gson-mapped response whose gallery array parses into GalleryEntity items; fields without
 * SerializedName use their property names as JSON keys.
 */
package com.soldator.core.entities.whatsnew

import com.google.gson.annotations.SerializedName

data class WhatNewReponse(
    val id: String,
    val cover: String,
    val active: String,
    @SerializedName("user_id_created_by")
    val userIdCreatedBy: String,
    @SerializedName("user_id_updated_by")
    val userIdUpdatedBy: String,
    val title: String,
    val info: String,
    val gallery: List<GalleryEntity>
)
