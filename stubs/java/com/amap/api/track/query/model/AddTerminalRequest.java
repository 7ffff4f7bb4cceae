// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's request.
package com.amap.api.track.query.model;

/** Creates a terminal with a name unique in its service. */
public class AddTerminalRequest {
    private final String terminalName;
    private final long sid;

    public AddTerminalRequest(String terminalName, long sid) {
        this.terminalName = terminalName;
        this.sid = sid;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public long getSid() {
        return sid;
    }
}
