// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils), left out
// with play-services-maps. It draws the manager's groups on the map: a group smaller than the minimum
// cluster size as one marker an item (through the onBefore/onClusterItemRendered hooks), a bigger one as a
// single round marker in getColor(size). Each clustering replaces the markers it drew before.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public int getMinClusterSize() {
        return minClusterSize;
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public Marker getMarker(T clusterItem) {
        return itemMarkers.get(clusterItem);
    }

    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    public Cluster<T> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Markers are removed and added at once, without the library's animation or its reuse of
        // markers.
        for (Marker marker : markerItems.keySet()) marker.remove();
        for (Marker marker : markerClusters.keySet()) marker.remove();
        itemMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= minClusterSize) {
                // Cluster markers carry no count and go through no onBeforeClusterRendered or
                // onClusterRendered hook, unlike the library, which labels the bubble with the
                // size.
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(bubble(getColor(cluster.getSize())))));
                markerClusters.put(marker, cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                Marker marker = map.addMarker(options);
                itemMarkers.put(item, marker);
                markerItems.put(marker, item);
                onClusterItemRendered(item, marker);
            }
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** From blue for small clusters to red for big ones, as in the library. */
    protected int getColor(int clusterSize) {
        float sizeRange = 300f;
        float size = Math.min(clusterSize, sizeRange);
        float hue = (sizeRange - size) * (sizeRange - size) / (sizeRange * sizeRange) * 220f;
        return Color.HSVToColor(new float[]{hue, 1f, .6f});
    }

    private static Bitmap bubble(int color) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(24, 24, 24, paint);
        return bitmap;
    }
}
