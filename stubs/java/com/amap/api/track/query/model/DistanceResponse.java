// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

/** Answer to queryDistance: metres. */
public class DistanceResponse extends BaseResponse {
    private final double distance;

    public DistanceResponse(int errorCode, String errorDetail, double distance) {
        super(errorCode, errorDetail);
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
