// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): a map position.
package com.amap.api.maps.model;

/** A latitude and longitude in degrees; Gson writes it as {"latitude":..,"longitude":..}. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
