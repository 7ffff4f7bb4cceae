// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

/** Answer to queryLatestPoint; null point on failure. */
public class LatestPointResponse extends BaseResponse {
    private final LatestPoint latestPoint;

    public LatestPointResponse(int errorCode, String errorDetail, LatestPoint latestPoint) {
        super(errorCode, errorDetail);
        this.latestPoint = latestPoint;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
