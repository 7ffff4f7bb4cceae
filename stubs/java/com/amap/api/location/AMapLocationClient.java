// Stand-in for AMap's location SDK (its jar needs native libraries and AMap's servers): the location client.
//
// Position setting: there is no GPS here. The device's position is a process-wide setting that a test, a try
// or the start command sets with
//     AMapLocationClient.setMockPosition(latitude, longitude, province, city, district, address)
// and removes with AMapLocationClient.clearMockPosition(). A started client delivers a fix at the set position
// right away and then every option interval, on the main thread; while nothing is set its fixes carry error
// code 12. Speed (m/s) and bearing follow from the client's previous fix, so moving the setting between two
// fixes is driving.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Delivers location fixes to its listener at the option's interval. */
public class AMapLocationClient {
    private static final int ERROR_NO_POSITION = 12;
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static volatile AMapLocation position;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastFix;

    /** Throws until the user agreed to the privacy terms (updatePrivacyAgree). */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new Exception("privacy terms not agreed: call AMapLocationClient.updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Sets the device's position (see the top of this file). */
    public static void setMockPosition(double latitude, double longitude, String province, String city,
                                       String district, String address) {
        AMapLocation set = new AMapLocation("mock");
        set.setLatitude(latitude);
        set.setLongitude(longitude);
        set.setProvince(province);
        set.setCity(city);
        set.setDistrict(district);
        set.setAddress(address);
        position = set;
    }

    public static void clearMockPosition() {
        position = null;
    }

    /**
     * A fix taken now at the set position, with speed and bearing from the previous fix (null for none); an
     * error fix while no position is set. Also used by the track stand-in's gathering.
     */
    public static AMapLocation newMockFix(AMapLocation previous) {
        AMapLocation set = position;
        AMapLocation fix = new AMapLocation("gps");
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (set == null) {
            fix.setErrorCode(ERROR_NO_POSITION);
            fix.setErrorInfo("no position set (AMapLocationClient.setMockPosition)");
            return fix;
        }
        fix.setLatitude(set.getLatitude());
        fix.setLongitude(set.getLongitude());
        fix.setProvince(set.getProvince());
        fix.setCity(set.getCity());
        fix.setDistrict(set.getDistrict());
        fix.setAddress(set.getAddress());
        if (previous != null && previous.getErrorCode() == 0) {
            float metres = previous.distanceTo(fix);
            long nanos = fix.getElapsedRealtimeNanos() - previous.getElapsedRealtimeNanos();
            fix.setSpeed(nanos > 0 ? metres * 1e9f / nanos : 0);
            fix.setBearing(metres > 0 ? (previous.bearingTo(fix) + 360) % 360 : previous.getBearing());
        }
        return fix;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The first fix comes at once (posted on the main thread), the next ones every option interval. */
    public void startLocation() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        AMapLocation fix = newMockFix(lastFix);
        if (fix.getErrorCode() == 0) {
            if (!option.isNeedAddress()) {
                fix.setProvince(null);
                fix.setCity(null);
                fix.setDistrict(null);
                fix.setAddress(null);
            }
            lastFix = fix;
        }
        handler.postDelayed(tick, option.getInterval());
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
