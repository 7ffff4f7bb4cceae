// Stand-in for AMap's search SDK (it calls AMap's servers): the place (POI) search. There is no place
// database here: it searches the places that a test or a try registered with setPlaces.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

/** Searches places by keyword within a city; the result goes to the listener on the main thread. */
public class PoiSearch {
    /** AMap's code of a successful search. */
    public static final int SUCCESS = 1000;
    private static final List<PoiItem> PLACES = new ArrayList<>();

    /** What to search: a keyword, a category (not used here) and a city ("" = everywhere). */
    public static class Query {
        private final String keyword;
        private final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    private final Query query;
    private OnPoiSearchListener listener;

    /** Throws until the user agreed to the privacy terms (ServiceSettings.updatePrivacyAgree). */
    public PoiSearch(Context context, Query query) throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("privacy terms not agreed: call ServiceSettings.updatePrivacyAgree first");
        }
        this.query = query;
    }

    /** The places that searches find (stand-in only). */
    public static synchronized void setPlaces(List<PoiItem> places) {
        PLACES.clear();
        PLACES.addAll(places);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Finds the places whose name or address holds the keyword, in the query's city. */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        synchronized (PoiSearch.class) {
            for (PoiItem p : PLACES) {
                boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(p.getCityName());
                if (inCity && (p.getTitle().contains(query.keyword) || String.valueOf(p.getSnippet()).contains(query.keyword))) {
                    found.add(p);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(found), SUCCESS);
            }
        });
    }
}
