// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's request.
package com.amap.api.track.query.model;

/** Creates a track of a terminal. */
public class AddTrackRequest {
    private final long sid;
    private final long tid;

    public AddTrackRequest(long sid, long tid) {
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
