// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

/** Answer to queryTerminal: the terminal's id, 0 when no terminal has the name. */
public class QueryTerminalResponse extends BaseResponse {
    private final long tid;

    public QueryTerminalResponse(int errorCode, String errorDetail, long tid) {
        super(errorCode, errorDetail);
        this.tid = tid;
    }

    public boolean isTerminalExist() {
        return tid > 0;
    }

    public long getTid() {
        return tid;
    }
}
