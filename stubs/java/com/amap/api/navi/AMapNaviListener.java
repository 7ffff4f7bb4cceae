// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): the navigation
// callbacks, all on the main thread.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

/** Receives what AMapNavi reports. */
public interface AMapNaviListener {
    /** Navigation is ready: reported once to each listener after it was added. */
    void onInitNaviSuccess();

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(AMapCalcRouteResult result);

    /** Guidance started; the argument is the NaviType. */
    void onStartNavi(int type);
}
