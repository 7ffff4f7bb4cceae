// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): the map's controls.
package com.amap.api.maps;

/** Which controls the map shows. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
