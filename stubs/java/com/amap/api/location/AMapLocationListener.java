// Stand-in for AMap's location SDK (its jar needs native libraries and AMap's servers): the fix callback.
package com.amap.api.location;

/** Receives the fixes of an AMapLocationClient, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
