/*
 * Orders partners by nameLong or by the distance of their nearest location from a reference point,
 * and expands the all-countries code into every country code. For RANGE, sort delegates to
 * sortByDistance, which keeps only partners that have a location with both lat and lng, so the
 * result can be shorter than the input.
 */
package mm.com.merkurworld.soldator.utils

import com.soldator.core.Countries
import com.soldator.core.enums.SortCriteria
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Partner Sort filter
 */
fun List<PartnerEntity>.sort(
  sortCriteria: SortCriteria,
  referencePoint: LatLng? = null
): List<PartnerEntity> {
  // RANGE without a reference point returns an empty list, not the unsorted input.
  return when (sortCriteria) {
    SortCriteria.NAME -> this.sortedBy { it.nameLong }
    SortCriteria.RANGE -> {
      referencePoint?.let {
        this.sortByDistance(it) ?: emptyList()
      } ?: emptyList()
    }
  }
}
/**
 * Sort by distance
 */
fun List<PartnerEntity>.sortByDistance(
  referencePoint: LatLng
): List<PartnerEntity> {
  val tem = mutableListOf<Pair<PartnerEntity, Double>>()
  val distanceList = mutableListOf<Double>()
  this.forEach { partner ->
    // distances of this partner's locations only
    distanceList.clear()
    // distanceList is cleared for each partner, so smallest is the minimum over this partner's
    // locations only; for example, locations at 1200 m and 300 m give 300.
    var smallest: Double? = null
    // locations
    partner.locations?.let { locationList ->
      locationList.forEach { location ->
        // if location point has lat and lng?
        if (location.lat != null && location.lng != null) {
          val locationPoint =
            LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())
          SphericalUtil.computeDistanceBetween(referencePoint, locationPoint)
          // add distance to list
          distanceList.add(
            SphericalUtil.computeDistanceBetween(
              referencePoint,
              locationPoint
            )
          )
          distanceList.minOrNull()?.let {
            smallest = it
          }
        }
      }
    }
    // A partner whose smallest stays null has no location with both coordinates and is left out of
    // the result.
    smallest?.let {
      tem.add(partner to it)
    }
  }
  if (tem.size > 1) {
    // sort smallest
    tem.sortBy {
      it.second
    }
  }
  return tem.map {
    it.first
  }
}
/**
 * Country code
 */
fun parseCountryCode(code: String): List<String> =
  if (code == Countries.ALL_COUNTRIES.code) {
    Countries.countryList.map { it.code }
  } else {
    listOf(code)
  }
