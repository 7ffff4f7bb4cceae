// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a small working service
// inside the process. Terminals, tracks and points live in memory, shared by all clients, until the process
// ends or reset() (for tests) clears them. Ids count up from 1. While gathering runs, a point is taken from
// the position setting of AMapLocationClient (setMockPosition) at once and then every gather interval, on the
// main thread; no point is taken while nothing is set. Points are queryable as soon as they are taken (the
// pack interval and cache size are kept but change nothing). Every listener is called on the main thread.
//
// Lifecycle status codes: startTrack 2005 started, 2007 already running, 2001 unknown terminal;
// stopTrack 2014; startGather 2010 started, 2009 already gathering, 2008 no running service or no such
// track; stopGather 2013. Query error codes: BaseResponse.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.BaseResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Client of the track service: terminals, tracks, the service and gathering, and queries on the points. */
public class AMapTrackClient {
    private static final int START_TRACK_FAILED = 2001;
    private static final int START_TRACK_OK = 2005;
    private static final int TRACK_ALREADY_RUNNING = 2007;
    private static final int START_GATHER_FAILED = 2008;
    private static final int GATHER_ALREADY_RUNNING = 2009;
    private static final int START_GATHER_OK = 2010;
    private static final int STOP_GATHER_OK = 2013;
    private static final int STOP_TRACK_OK = 2014;

    private static final class Terminal {
        final long sid;
        final long tid;
        final String name;

        Terminal(long sid, long tid, String name) {
            this.sid = sid;
            this.tid = tid;
            this.name = name;
        }
    }

    private static final class TrackRecord {
        final long tid;
        final long trid;
        final List<Point> points = new ArrayList<>();

        TrackRecord(long tid, long trid) {
            this.tid = tid;
            this.trid = trid;
        }
    }

    private static final List<Terminal> terminals = new ArrayList<>();
    private static final List<TrackRecord> tracks = new ArrayList<>();
    private static long lastTid;
    private static long lastTrid;
    /** The process's track service: the terminal it runs for (0 when stopped) and the gathering. */
    private static long serviceTid;
    private static AMapTrackClient gatherClient;
    private static TrackRecord gatherTrack;
    private static AMapLocation lastGatherFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable gatherTick = this::gather;
    private int gatherInterval = 5;
    private int packInterval = 30;
    private int cacheSize;
    private int locationMode;
    private long trackId;

    public AMapTrackClient(Context context) {
    }

    /** For tests: forgets all terminals, tracks and points and stops the service and gathering. */
    public static void reset() {
        stopGathering();
        serviceTid = 0;
        terminals.clear();
        tracks.clear();
        lastTid = 0;
        lastTrid = 0;
    }

    /** Seconds between two gathered points, and between two uploads. */
    public void setInterval(int gatherSeconds, int packSeconds) {
        gatherInterval = gatherSeconds;
        packInterval = packSeconds;
    }

    public void setCacheSize(int size) {
        cacheSize = size;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }

    /** The track that startGather gathers into. */
    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        QueryTerminalResponse response;
        if (TextUtils.isEmpty(request.getTerminalName())) {
            response = new QueryTerminalResponse(BaseResponse.INVALID_PARAMS, "empty terminal name", 0);
        } else {
            Terminal terminal = terminal(request.getSid(), request.getTerminalName());
            response = new QueryTerminalResponse(BaseResponse.SUCCESS, "", terminal == null ? 0 : terminal.tid);
        }
        handler.post(() -> listener.onQueryTerminalCallback(response));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        AddTerminalResponse response;
        if (TextUtils.isEmpty(request.getTerminalName())) {
            response = new AddTerminalResponse(BaseResponse.INVALID_PARAMS, "empty terminal name", 0);
        } else if (terminal(request.getSid(), request.getTerminalName()) != null) {
            response = new AddTerminalResponse(BaseResponse.ALREADY_EXISTS, "terminal name taken", 0);
        } else {
            Terminal terminal = new Terminal(request.getSid(), ++lastTid, request.getTerminalName());
            terminals.add(terminal);
            response = new AddTerminalResponse(BaseResponse.SUCCESS, "", terminal.tid);
        }
        handler.post(() -> listener.onCreateTerminalCallback(response));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        AddTrackResponse response;
        if (terminal(request.getSid(), request.getTid()) == null) {
            response = new AddTrackResponse(BaseResponse.NOT_FOUND, "no such terminal", 0);
        } else {
            TrackRecord track = new TrackRecord(request.getTid(), ++lastTrid);
            tracks.add(track);
            response = new AddTrackResponse(BaseResponse.SUCCESS, "", track.trid);
        }
        handler.post(() -> listener.onAddTrackCallback(response));
    }

    /** Starts the process's track service for the terminal; a service running for another terminal switches. */
    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status;
        String msg;
        if (terminal(param.getSid(), param.getTid()) == null) {
            status = START_TRACK_FAILED;
            msg = "no such terminal";
        } else if (serviceTid == param.getTid()) {
            status = TRACK_ALREADY_RUNNING;
            msg = "track service already running";
        } else {
            stopGathering();
            serviceTid = param.getTid();
            status = START_TRACK_OK;
            msg = "track service started";
        }
        handler.post(() -> listener.onStartTrackCallback(status, msg));
    }

    /** Stops the service and its gathering. */
    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        stopGathering();
        serviceTid = 0;
        handler.post(() -> listener.onStopTrackCallback(STOP_TRACK_OK, "track service stopped"));
    }

    /** Gathers into the track set by setTrackId, which must belong to the running service's terminal. */
    public void startGather(OnTrackLifecycleListener listener) {
        TrackRecord track = track(trackId);
        int status;
        String msg;
        if (serviceTid == 0 || track == null || track.tid != serviceTid) {
            status = START_GATHER_FAILED;
            msg = serviceTid == 0 ? "track service not running" : "no such track for the terminal";
        } else if (gatherTrack == track) {
            status = GATHER_ALREADY_RUNNING;
            msg = "already gathering";
        } else {
            stopGathering();
            gatherClient = this;
            gatherTrack = track;
            handler.post(gatherTick);
            status = START_GATHER_OK;
            msg = "gathering started";
        }
        handler.post(() -> listener.onStartGatherCallback(status, msg));
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        stopGathering();
        handler.post(() -> listener.onStopGatherCallback(STOP_GATHER_OK, "gathering stopped"));
    }

    /** Whole metres along the track's points gathered in the request's time range. */
    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        TrackRecord track = track(request.getTrid());
        DistanceResponse response;
        if (terminal(request.getSid(), request.getTid()) == null || track == null || track.tid != request.getTid()) {
            response = new DistanceResponse(BaseResponse.NOT_FOUND, "no such terminal or track", 0);
        } else {
            List<Point> points = pointsBetween(track, request.getStartTime(), request.getEndTime());
            response = new DistanceResponse(BaseResponse.SUCCESS, "", Math.round(distance(points)));
        }
        handler.post(() -> listener.onDistanceCallback(response));
    }

    /** The terminal's most recently gathered point, over all its tracks. */
    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        Point latest = null;
        if (terminal(request.getSid(), request.getTid()) != null) {
            for (TrackRecord track : tracks) {
                if (track.tid == request.getTid() && !track.points.isEmpty()) {
                    Point last = track.points.get(track.points.size() - 1);
                    if (latest == null || last.getTime() >= latest.getTime()) {
                        latest = last;
                    }
                }
            }
        }
        LatestPointResponse response = latest == null
                ? new LatestPointResponse(BaseResponse.NOT_FOUND, "no such terminal or no point", null)
                : new LatestPointResponse(BaseResponse.SUCCESS, "", new LatestPoint(latest));
        handler.post(() -> listener.onLatestPointCallback(response));
    }

    /** The terminal's tracks (only the request's track when trid is not 0), each with one page of points. */
    public void queryTerminalTrack(QueryTrackRequest request, OnTrackListener listener) {
        QueryTrackResponse response;
        List<Track> found = new ArrayList<>();
        if (terminal(request.getSid(), request.getTid()) == null) {
            response = new QueryTrackResponse(BaseResponse.NOT_FOUND, "no such terminal", found);
        } else {
            for (TrackRecord track : tracks) {
                if (track.tid == request.getTid() && (request.getTrid() == 0 || track.trid == request.getTrid())) {
                    List<Point> points = pointsBetween(track, request.getStartTime(), request.getEndTime());
                    int from = Math.max(0, request.getPage() - 1) * request.getPageSize();
                    int to = Math.min(points.size(), from + request.getPageSize());
                    List<Point> page = from < to ? new ArrayList<>(points.subList(from, to)) : Collections.emptyList();
                    found.add(new Track(page, distance(points)));
                }
            }
            response = request.getTrid() != 0 && found.isEmpty()
                    ? new QueryTrackResponse(BaseResponse.NOT_FOUND, "no such track for the terminal", found)
                    : new QueryTrackResponse(BaseResponse.SUCCESS, "", found);
        }
        handler.post(() -> listener.onQueryTrackCallback(response));
    }

    private void gather() {
        AMapLocation fix = AMapLocationClient.newMockFix(lastGatherFix);
        if (fix.getErrorCode() == 0) {
            gatherTrack.points.add(new Point(fix.getLatitude(), fix.getLongitude(), fix.getTime(), fix.getSpeed(),
                    fix.getBearing()));
            lastGatherFix = fix;
        }
        handler.postDelayed(gatherTick, gatherInterval * 1000L);
    }

    private static void stopGathering() {
        if (gatherClient != null) {
            gatherClient.handler.removeCallbacks(gatherClient.gatherTick);
        }
        gatherClient = null;
        gatherTrack = null;
        lastGatherFix = null;
    }

    private static Terminal terminal(long sid, String name) {
        for (Terminal terminal : terminals) {
            if (terminal.sid == sid && terminal.name.equals(name)) {
                return terminal;
            }
        }
        return null;
    }

    private static Terminal terminal(long sid, long tid) {
        for (Terminal terminal : terminals) {
            if (terminal.sid == sid && terminal.tid == tid) {
                return terminal;
            }
        }
        return null;
    }

    private static TrackRecord track(long trid) {
        for (TrackRecord track : tracks) {
            if (track.trid == trid) {
                return track;
            }
        }
        return null;
    }

    private static List<Point> pointsBetween(TrackRecord track, long start, long end) {
        List<Point> points = new ArrayList<>();
        for (Point point : track.points) {
            if (point.getTime() >= start && point.getTime() <= end) {
                points.add(point);
            }
        }
        return points;
    }

    /** Sum of the great-circle legs between consecutive points, in metres. */
    private static double distance(List<Point> points) {
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            Point a = points.get(i - 1);
            Point b = points.get(i);
            metres += AMapUtils.calculateLineDistance(new LatLng(a.getLat(), a.getLng()),
                    new LatLng(b.getLat(), b.getLng()));
        }
        return metres;
    }
}
