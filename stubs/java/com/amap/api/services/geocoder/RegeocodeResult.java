// Stand-in for AMap's search SDK (it calls AMap's servers): the result of a reverse geocode.
package com.amap.api.services.geocoder;

/** Result of a reverse geocode (position to address). */
public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
