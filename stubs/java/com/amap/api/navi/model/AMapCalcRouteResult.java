// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): a route result.
package com.amap.api.navi.model;

/** Outcome of a route calculation: error code 0 is success. */
public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDetail;

    public AMapCalcRouteResult(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
