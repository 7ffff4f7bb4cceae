// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): a marker on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/** A marker made by AMap.addMarker: its options (position, icon, title), object and visibility. */
public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;
    private boolean visible = true;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Hiding a marker also closes its info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    /** Opens the info window, built by the map's InfoWindowAdapter; a hidden or removed marker opens none. */
    public void showInfoWindow() {
        if (visible && !removed) {
            map.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void remove() {
        hideInfoWindow();
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
