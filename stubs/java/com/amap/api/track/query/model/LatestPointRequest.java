// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's request.
package com.amap.api.track.query.model;

/** The last point gathered for a terminal. */
public class LatestPointRequest {
    private final long sid;
    private final long tid;

    public LatestPointRequest(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }
}
