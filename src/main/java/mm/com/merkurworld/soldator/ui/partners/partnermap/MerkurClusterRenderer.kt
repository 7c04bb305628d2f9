/*
 * Renders partner map clusters: groups of five or more items become one colored cluster marker,
 * and smaller groups are drawn as separate pins. Each pin starts with a local vector icon in
 * onBeforeClusterItemRendered. Once the marker exists, onClusterItemRendered tags it with its
 * partner and starts an asynchronous Glide load that swaps in the partner's remote icon. getColor
 * picks the cluster color from size thresholds.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.Util

class MerkurClusterRenderer(
    val context: Context,
    private val googleMap: GoogleMap,
    private val clusterManager: ClusterManager<MapClusterItem>
) : DefaultClusterRenderer<MapClusterItem>(
    context,
    googleMap,
    clusterManager
) {

    init {
        // Clusters with fewer than five items are shown as individual pins instead of a cluster
        // marker.
        minClusterSize = 5
    }

    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        // The vector pin is the first icon, so each marker is visible before its remote image
        // arrives and keeps this pin if that load fails.
        markerOptions
            .icon(Util.vectorToBitmap(context, R.drawable.ic_map_pin, 0))
            .position(item.position)
            .title(item.title)
            .snippet(item.snippet)
    }

    override fun onClusterItemRendered(clusterItem: MapClusterItem, marker: Marker) {
        super.onClusterItemRendered(clusterItem, marker)
        // The partner is stored on the marker so that code handling marker clicks can read it back
        // from the tag.
        marker.tag = clusterItem.partner
        // With the 0.1 thumbnail, onResourceReady may run twice, first with a low-resolution image
        // and then with the full one. The application context ties the request to the app rather
        // than to a screen.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(clusterItem.partner.iconRebranded)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.1f)
            .error(R.drawable.ic_map_pin)
            .transition(BitmapTransitionOptions.withCrossFade(500))
            .into(
                object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
    }

    /**
     * Thresholds are inclusive upper bounds checked in order: a size of 7 gets color_10, 150 gets
     * color_200, and anything above 200, such as 300, gets the default color.
     */
    override fun getColor(clusterSize: Int): Int {
        return when {
            clusterSize <= 5 -> {
                ContextCompat.getColor(context, R.color.color_5)
            }
            clusterSize <= 10 -> {
                ContextCompat.getColor(context, R.color.color_10)
            }
            clusterSize <= 50 -> {
                ContextCompat.getColor(context, R.color.color_50)
            }
            clusterSize <= 100 -> {
                ContextCompat.getColor(context, R.color.color_100)
            }
            clusterSize <= 200 -> {
                ContextCompat.getColor(context, R.color.color_200)
            }
            else -> {
                ContextCompat.getColor(context, R.color.color_cluster_default)
            }
        }
    }
}
