// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

/** Answer to addTrack: the new track's id. */
public class AddTrackResponse extends BaseResponse {
    private final long trid;

    public AddTrackResponse(int errorCode, String errorDetail, long trid) {
        super(errorCode, errorDetail);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
