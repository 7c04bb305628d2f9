/*
 * Holds one partner location with its Google Maps coordinates.
 */
package com.soldator.core.entities.partner

import com.google.android.gms.maps.model.LatLng

/**
 * Only partnerId, address, mapOrder and latLng are non-null.
 */
data class LocationDTO(
    val partnerId: String,
    val title: String?,
    val address: String,
    val category: String?,
    val categoryId: Int?,
    val iconRebranded: String?,
    val logo: String?,
    val mapOrder: Int,
    val latLng: LatLng,
    val isFavorite: Boolean?
)
