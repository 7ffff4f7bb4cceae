// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): navigation kinds.
package com.amap.api.navi.enums;

/** Kinds of navigation for AMapNavi.startNavi. */
public class NaviType {
    /** Guidance from the device's real position. */
    public static final int GPS = 1;
}
