// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's request.
package com.amap.api.track.query.model;

/** Looks up a terminal by name in a service. */
public class QueryTerminalRequest {
    private final long sid;
    private final String terminalName;

    public QueryTerminalRequest(long sid, String terminalName) {
        this.sid = sid;
        this.terminalName = terminalName;
    }

    public long getSid() {
        return sid;
    }

    public String getTerminalName() {
        return terminalName;
    }
}
