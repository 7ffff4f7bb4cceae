// Stand-in for AMap's search SDK (it calls AMap's servers): the address a reverse geocode finds.
package com.amap.api.services.geocoder;

/** An address found for a position. */
public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /** The whole address in one line. */
    public String getFormatAddress() {
        return formatAddress;
    }
}
