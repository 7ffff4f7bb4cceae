// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): the own-position dot's style.
package com.amap.api.maps.model;

/** How the map draws the device's own position; the setters chain. */
public class MyLocationStyle {
    private float strokeWidth;
    private int radiusFillColor;
    private int myLocationType;
    private boolean showMyLocation = true;
    private long interval;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
