// Stand-in for AMap's map SDK (its jar needs native libraries and AMap's servers): the privacy consent calls.
package com.amap.api.maps;

import android.content.Context;

/** Records the user's consent to the privacy terms; AMapNavi.getInstance refuses to work without it. */
public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }
}
