/*
 * Keeps the selected sort criterion, which defaults to name order, and applies it through the list
 * sort extension, passing along an optional reference location.
 */
package mm.com.merkurworld.soldator.ui.partners

import com.soldator.core.enums.SortCriteria
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.model.LatLng
import mm.com.merkurworld.soldator.utils.sort

class PartnersSort() {
    var selectedSortCriteria: SortCriteria = SortCriteria.NAME
    fun applySort(partners: List<PartnerEntity>, reference: LatLng? = null): List<PartnerEntity> =
        partners.sort(selectedSortCriteria, reference)
}
