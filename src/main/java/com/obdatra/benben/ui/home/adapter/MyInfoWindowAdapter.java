/*
 * Builds the info window of a map marker as a padded white text view with dark text; a marker
 * whose attached object is a DriverBean also gets a call hint after its title.
 */
package com.obdatra.benben.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obdatra.benben.AppApplication;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.DriverBean;

/**
 * 地图标记的信息窗：显示标题；周边司机的窗口点击即拨打该司机电话
 */
public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        TextView view = new TextView(AppApplication.getContext());
        // 8 dp converted to pixels: on a screen of density 3 that is 24 px, with any fraction cut
        // off by the cast.
        int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundResource(R.color.white);
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_333333));
        // A marker with no title shows an empty text instead of "null".
        String title = marker.getTitle() == null ? "" : marker.getTitle();
        view.setText(marker.getObject() instanceof DriverBean ? title + "  拨打电话" : title);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a full view, so these separate window contents are not
        // needed.
        return null;
    }
}
