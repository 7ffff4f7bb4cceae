// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): distance on the earth.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Geometry helpers. */
public class AMapUtils {
    private static final double EARTH_RADIUS = 6371000;

    /** Great-circle (haversine) distance between two points, in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
