/*
 * Adapts a partner's map position, title and snippet to the ClusterItem interface used for marker
 * clustering, and keeps the PartnerEntity available to callers. All values are fixed at
 * construction.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MapClusterItem(
    private val partnerPosition: LatLng,
    private val partnerTitle: String,
    private val partnerSnippet: String,
    val partner: PartnerEntity,
) : ClusterItem {

  override fun getSnippet(): String = partnerSnippet

  override fun getTitle(): String = partnerTitle

  override fun getPosition(): LatLng = partnerPosition
}
