// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): the navigation
// view's callback.
package com.amap.api.navi;

/** Receives what the user does on an AMapNaviView. */
public interface AMapNaviViewListener {
    /** The user tapped the view's exit control. */
    void onNaviCancel();
}
