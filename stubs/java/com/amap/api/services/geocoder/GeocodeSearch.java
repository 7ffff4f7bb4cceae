// Stand-in for AMap's search SDK (it calls AMap's servers): the geocoder. The app makes one and sets its
// listener but starts no search, so no search call is provided.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

/** Turns positions into addresses and back; results go to the listener. */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private OnGeocodeSearchListener listener;

    /** Throws until the user agreed to the privacy terms (ServiceSettings.updatePrivacyAgree). */
    public GeocodeSearch(Context context) throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("privacy terms not agreed: call ServiceSettings.updatePrivacyAgree first");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }
}
