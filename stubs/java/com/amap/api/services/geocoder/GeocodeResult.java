// Stand-in for AMap's search SDK (it calls AMap's servers): the result of a geocode. The app reads nothing
// from it.
package com.amap.api.services.geocoder;

/** Result of a geocode (address to position). */
public class GeocodeResult {
}
