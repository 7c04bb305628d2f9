// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils), left out with
// play-services-maps. It keeps the items, groups them as the library's default algorithm does (items within
// 100 units of screen at the camera's zoom, in the library's Mercator world of 256 units at zoom 0, join the
// first item's group), hands the groups to its renderer and passes marker taps to the click listeners.
// Clustering runs on the caller's thread, where the library uses a background task.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final double MAX_DISTANCE = 100;

    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private Float clusteredZoom;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /**
     * Only swaps the field, so the old renderer's markers stay and nothing is reclustered; the
     * library's setRenderer detaches the old renderer and calls cluster().
     */
    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    public boolean removeItems(Collection<T> oldItems) {
        return items.removeAll(oldItems);
    }

    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        double span = MAX_DISTANCE / Math.pow(2, Math.floor(zoom)) / 256;
        List<T> open = new ArrayList<>(items);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        while (!open.isEmpty()) {
            T first = open.get(0);
            double[] center = world(first.getPosition());
            List<T> members = new ArrayList<>();
            for (T item : open) {
                double[] point = world(item.getPosition());
                // An item stays in the first group whose square covers it; the library's algorithm
                // moves it to a later group whose centre is nearer.
                if (Math.abs(point[0] - center[0]) <= span && Math.abs(point[1] - center[1]) <= span) members.add(item);
            }
            open.removeAll(members);
            clusters.add(new Group<>(first.getPosition(), members));
        }
        renderer.onClustersChanged(clusters);
    }

    /** Reclusters when the zoom changed since the last clustering. */
    @Override
    public void onCameraIdle() {
        // Does nothing before the first cluster() call and doesn't pass the idle on to the
        // renderer, unlike the library, which also clusters on the first idle.
        if (clusteredZoom != null && clusteredZoom != map.getCameraPosition().zoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null) return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    /** The point in the library's Mercator world, both coordinates from 0 to 1. */
    private static double[] world(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI);
        return new double[]{position.longitude / 360 + 0.5, y + 0.5};
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> members;

        Group(LatLng position, List<T> members) {
            this.position = position;
            this.members = members;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
