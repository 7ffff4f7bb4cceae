// Stand-in for AMap's track service SDK (not served; its service is AMap's server): the callbacks of the
// track service and of gathering, with the status codes that AMapTrackClient lists; all on the main thread.
package com.amap.api.track;

/** Receives the status of startTrack, stopTrack, startGather and stopGather. */
public interface OnTrackLifecycleListener {
    void onStartTrackCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);
}
