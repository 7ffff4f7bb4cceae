// Stand-in for AMap's navigation SDK (its jar needs native libraries and AMap's servers): navigation settings.
package com.amap.api.navi;

/** Settings of AMapNavi. */
public class NaviSetting {
    private boolean screenAlwaysBright = true;

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
