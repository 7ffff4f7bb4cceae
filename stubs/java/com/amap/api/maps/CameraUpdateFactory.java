// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Makes camera moves for AMap.animateCamera. */
public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
