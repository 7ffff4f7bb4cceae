/*
 * Implements all four OnTrackLifecycleListener methods as no-ops, each taking the SDK's status
 * code and message. A subclass overrides only the start or stop callbacks it needs.
 */
package com.obdatra.track;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 轨迹服务和采集状态的空实现，子类只覆写需要的回调
 */
public class MyTrackLifecycleListener implements OnTrackLifecycleListener {
    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }
}
