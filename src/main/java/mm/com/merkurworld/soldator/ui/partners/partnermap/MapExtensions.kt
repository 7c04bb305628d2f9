/*
 * Converts partner and location entities into the map's LocationDTO and LatLng types.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import com.soldator.core.entities.partner.LocationDTO
import com.soldator.core.persistance.database.entitites.Location
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.model.LatLng

/**
 * headline!! throws when headline is null. logo is the first gallery entry's media, or null when
 * the gallery is null or empty.
 */
fun PartnerEntity.toLocationDTO(location: Location) = LocationDTO(
    partnerId = id,
    title = nameLong,
    address = headline!!,
    category = categoryName,
    categoryId = categoriesId,
    iconRebranded = categoryRebranded,
    logo = gallery?.getOrNull(0)?.media,
    mapOrder = location.mapOrder,
    latLng = location.toLatLng(),
    isFavorite = isFavorite,
)

fun Location.toLatLng(): LatLng {
  // Throws NullPointerException when lat or lng is null.
  return LatLng(lat!!.toDouble(), lng!!.toDouble())
}
