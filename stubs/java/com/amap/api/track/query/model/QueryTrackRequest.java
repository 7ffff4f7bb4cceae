// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's request.
package com.amap.api.track.query.model;

/**
 * Asks for the points of a terminal's tracks (all its tracks when trid is 0) gathered between two times
 * (milliseconds), one page at a time (page counts from 1). The stand-in keeps points as gathered: it
 * accepts the denoise, map-matching, threshold, mode, recoup, recoup-gap and points flags and applies none.
 */
public class QueryTrackRequest {
    private final long sid;
    private final long tid;
    private final long trid;
    private final long startTime;
    private final long endTime;
    private final int page;
    private final int pageSize;

    public QueryTrackRequest(long sid, long tid, long trid, long startTime, long endTime, int denoise,
                             int mapMatch, int threshold, int mode, int recoup, int recoupGap, int withPoints,
                             int page, int pageSize) {
        this.sid = sid;
        this.tid = tid;
        this.trid = trid;
        this.startTime = startTime;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getTrid() {
        return trid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
