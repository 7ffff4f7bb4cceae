// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Where the camera goes: a target and a zoom level. Made by CameraUpdateFactory. */
public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
