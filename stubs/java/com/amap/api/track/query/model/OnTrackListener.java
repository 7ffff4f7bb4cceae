// Stand-in for AMap's track service SDK (not served; its service is AMap's server): the answers to
// AMapTrackClient's queries, all on the main thread.
package com.amap.api.track.query.model;

/** Receives the answer of each AMapTrackClient query. */
public interface OnTrackListener {
    void onQueryTerminalCallback(QueryTerminalResponse response);

    void onCreateTerminalCallback(AddTerminalResponse response);

    void onAddTrackCallback(AddTrackResponse response);

    void onDistanceCallback(DistanceResponse response);

    void onLatestPointCallback(LatestPointResponse response);

    void onQueryTrackCallback(QueryTrackResponse response);
}
