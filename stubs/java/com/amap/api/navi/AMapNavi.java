// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): the navigator.
// It plans no real road route: a calculation checks its points and succeeds, and guidance reports its start.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The process's navigator; every report goes to the added listeners on the main thread. */
public class AMapNavi {
    private static final int ERROR_BAD_POINTS = 2;
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private boolean multipleRouteNaviMode;
    private boolean useInnerVoice;
    private boolean routeReady;

    private AMapNavi() {
    }

    /** Throws until the user agreed to the privacy terms (MapsInitializer.updatePrivacyAgree). */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new AMapException("privacy terms not agreed: call MapsInitializer.updatePrivacyAgree first");
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** The listener hears onInitNaviSuccess next, on the main thread. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public void setMultipleRouteNaviMode(boolean multiple) {
        multipleRouteNaviMode = multiple;
    }

    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    /** Driving strategy for the five preferences, as bit flags in the order given. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(Collections.singletonList(from), Collections.singletonList(to), null);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        return calculate(from, to, wayPoints);
    }

    /** Reports onStartNavi(type) when a route is ready; returns false otherwise. */
    public boolean startNavi(int type) {
        if (!routeReady) {
            return false;
        }
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onStartNavi(type);
            }
        });
        return true;
    }

    /** Ends guidance; the route stays, so startNavi can start it again. */
    public void stopNavi() {
    }

    /** Forgets the listeners and the route; the next getInstance makes a new navigator. */
    public void destroy() {
        listeners.clear();
        routeReady = false;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** A route needs a start and an end, and every point within the earth's coordinate ranges. */
    private boolean calculate(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints) {
        List<NaviLatLng> points = new ArrayList<>();
        boolean ok = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        if (ok) {
            points.addAll(from);
            points.addAll(to);
            if (wayPoints != null) {
                points.addAll(wayPoints);
            }
        }
        for (NaviLatLng point : points) {
            ok &= point != null && Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180;
        }
        routeReady = ok;
        AMapCalcRouteResult result = ok ? new AMapCalcRouteResult(0, "")
                : new AMapCalcRouteResult(ERROR_BAD_POINTS, "a start, an end and valid coordinates are needed");
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                if (result.getErrorCode() == 0) {
                    listener.onCalculateRouteSuccess(result);
                } else {
                    listener.onCalculateRouteFailure(result);
                }
            }
        });
        return true;
    }
}
