// Stand-in for com.google.maps.android.SphericalUtil (android-maps-utils), left out with play-services-maps
// whose classes it is built on: distances on the earth's sphere.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public final class SphericalUtil {
    /** The earth's mean radius in metres, the one the library uses. */
    private static final double EARTH_RADIUS = 6371009;

    private SphericalUtil() {
    }

    /** The great-circle distance in metres (haversine). */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
