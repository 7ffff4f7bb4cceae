// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): a route point.
package com.amap.api.navi.model;

/** A latitude and longitude in degrees. */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
