// Stand-in for AMap's search SDK (it calls AMap's servers): its checked exception.
package com.amap.api.services.core;

/** Thrown when a search object cannot be made. */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
