/*
 * Runs turn-by-turn navigation between two coordinates passed as string extras. It plans a riding
 * route when the "isBike" extra is "1" and a driving route otherwise. getIntentData parses the
 * coordinates into fields, and onInitNaviSuccess builds the route request from them once the
 * navigation engine is ready. onCalculateRouteSuccess then starts GPS navigation. mAMapNavi,
 * mAMapNaviView, sList, eList and mWayPointList are inherited from BaseNaviActivity.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.navi.BaseNaviActivity;
import com.example.framwork.utils.ScreenUtils;

public class GPSNaviActivity extends BaseNaviActivity {


    /**
     * Only the exact string "1" selects riding; any other value, including a missing extra (null),
     * falls through to driving.
     */
    private String mIsBike;
    /**
     * Each coordinate stays 0.0 when its extra is absent or is not parsed.
     */
    private double mStartLat;
    private double mStartLng;
    private double mEndLat;
    private double mEndLng;
    private View view;

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added to the window, so this call
        // stays ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        view = findViewById(R.id.view_top);
        // The status bar color is transparent, so this spacer is sized to the status bar height to
        // keep content below it.
        view.getLayoutParams().height = ScreenUtils.getStatusHeight(mActivity);
        mAMapNaviView = findViewById(R.id.navi_view);
        // The map view needs the activity's onCreate, with its saved state, forwarded before it is
        // used.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNavi.setMultipleRouteNaviMode(true);
        mAMapNaviView.setAMapNaviViewListener(GPSNaviActivity.this);
        if (mAMapNavi != null) {
            mAMapNavi.getNaviSetting().setScreenAlwaysBright(false);
            mAMapNavi.setUseInnerVoice(true);
        }

    }

    @Override
    protected void getIntentData(Intent intent) {
        String startLat = intent.getStringExtra("startLat");
        String startLng = intent.getStringExtra("startLng");
        String endLat = intent.getStringExtra("endLat");
        String endLng = intent.getStringExtra("endLng");
        mIsBike = intent.getStringExtra("isBike");
        // All four parses share one try block, so the first bad value stops the rest. For example,
        // startLat "abc" throws NumberFormatException and leaves all four fields at 0.0.
        try {
            if (startLat != null) {
                mStartLat = Double.parseDouble(startLat);
            }
            if (startLng != null) {
                mStartLng = Double.parseDouble(startLng);
            }

            if (endLat != null) {
                mEndLat = Double.parseDouble(endLat);
            }

            if (endLng != null) {
                mEndLng = Double.parseDouble(endLng);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        if ("1".equals(mIsBike)) {
            NaviLatLng startLatLng = new NaviLatLng(mStartLat, mStartLng);
            NaviLatLng endLatLng = new NaviLatLng(mEndLat, mEndLng);
            mAMapNavi.calculateRideRoute(startLatLng, endLatLng);
        } else {
            try {
                // A failure here is only logged, and the driving route is still calculated.
                mAMapNavi.strategyConvert(true, false, false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //重新计算路径之前，清空上一次计算的起终点列表
            if (mAMapNavi != null) {
                // The start and end lists are shared fields, so they are cleared first to keep
                // exactly one start and one end point on each calculation.
                sList.clear();
                eList.clear();

                sList.add(new NaviLatLng(mStartLat, mStartLng));
                eList.add(new NaviLatLng(mEndLat, mEndLng));

                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList,
                        10);
            }
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        if (mAMapNavi != null) {
            //gps模式
            mAMapNavi.startNavi(NaviType.GPS);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_basic_navi;
    }
}
