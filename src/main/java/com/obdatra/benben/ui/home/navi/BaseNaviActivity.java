/*
 * Shares the navigation setup of its subclasses. On creation it fetches the AMap navigator and
 * registers itself as its listener. It keeps start, end and way-point lists for subclasses to
 * fill, and passes resume, pause and destroy on to the navigation view, which subclasses must
 * assign to mAMapNaviView. On destroy it stops and releases the navigator. A failed route
 * calculation shows a toast with the error detail and a cancelled navigation closes the screen;
 * the other callbacks here do nothing.
 */
package com.obdatra.benben.ui.home.navi;

import android.os.Bundle;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.obdatra.benben.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the navigation screen: holds the navigator (listening to it) and the route's start,
 * end and way points, and passes the screen's lifecycle on to the navigation view.
 */
public abstract class BaseNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected List<NaviLatLng> sList = new ArrayList<>();
    protected List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the navigator and its listener already exist during
        // anything the base activity's creation does; if getInstance throws, mAMapNavi stays null.
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Null when getInstance threw in onCreate, so there is nothing to stop or release.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        ToastUtils.showShort("路线规划失败：" + result.getErrorDetail());
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onNaviCancel() {
        finish();
    }
}
