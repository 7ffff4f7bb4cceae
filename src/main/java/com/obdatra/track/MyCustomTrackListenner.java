/*
 * A single no-argument method, so a lambda or method reference can implement it.
 */
package com.obdatra.track;

/**
 * 轨迹服务已运行时回调
 */
public interface MyCustomTrackListenner {
    void onServiceRunning();
}
