// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): its checked exception.
package com.amap.api.maps;

/** Thrown by AMapNavi.getInstance when the map SDK cannot be used. */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
