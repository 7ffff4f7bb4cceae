// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

/** Answer to addTerminal: the new terminal's id. */
public class AddTerminalResponse extends BaseResponse {
    private final long tid;

    public AddTerminalResponse(int errorCode, String errorDetail, long tid) {
        super(errorCode, errorDetail);
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
