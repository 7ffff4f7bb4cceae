// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a query's answer.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

/** Answer to queryTerminalTrack: the tracks, each with one page of points. */
public class QueryTrackResponse extends BaseResponse {
    private final List<Track> tracks;

    public QueryTrackResponse(int errorCode, String errorDetail, List<Track> tracks) {
        super(errorCode, errorDetail);
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
