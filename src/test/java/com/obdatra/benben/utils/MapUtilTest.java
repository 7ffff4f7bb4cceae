/*
 * Opens each navigation app through MapUtil from a Robolectric activity and reads back the data
 * URI of the started intent. One test checks the order and offsets of Baidu's destination
 * coordinates. The other passes names containing "&", "#" and spaces to the Gaode, Tencent and
 * Baidu routes and checks that the coordinates and names still parse.
 */
package com.obdatra.benben.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The routes that the navigation apps are opened with. */
@RunWith(RobolectricTestRunner.class)
public class MapUtilTest {
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    private Uri opened() {
        // getNextStartedActivity takes the oldest recorded intent, so each call after an open
        // returns that open's URI.
        return shadowOf(app).getNextStartedActivity().getData();
    }

    @Test
    public void baiduGetsTheDestinationAsLatitudeThenLongitudeWithTheOffsetsOnTheirOwnAxes() {
        MapUtil.openBaiDuNavi(app, 0, 0, "", 30.0, 120.0, "西湖");

        // The destination looks like "latlng:lat,lng|name:…". The code keeps the text before the
        // first "|", drops the prefix and splits on the comma. Input 30.0, 120.0 must come out as
        // 30.00636 and 120.00641, so latitude comes first and each offset stays on its own axis.
        String[] latLng = opened().getQueryParameter("destination").split("\\|")[0].substring("latlng:".length()).split(",");
        assertEquals(30.00636, Double.parseDouble(latLng[0]), 0.00001);
        assertEquals(120.00641, Double.parseDouble(latLng[1]), 0.00001);
    }

    @Test
    public void placeNamesWithReservedCharactersKeepTheRestOfTheRoute() {
        MapUtil.openGaoDeNavi(app, 30.1, 120.1, "A&B #1", 30.2, 120.2, "C D");
        Uri gaoDe = opened();
        assertEquals("A&B #1", gaoDe.getQueryParameter("sname"));
        assertEquals("30.1", gaoDe.getQueryParameter("slat"));
        assertEquals("30.2", gaoDe.getQueryParameter("dlat"));

        MapUtil.openTencentMap(app, 30.1, 120.1, "A&B #1", 30.2, 120.2, "C D");
        Uri tencent = opened();
        assertEquals("A&B #1", tencent.getQueryParameter("from"));
        assertEquals("30.1,120.1", tencent.getQueryParameter("fromcoord"));

        MapUtil.openBaiDuNavi(app, 30.1, 120.1, "A&B #1", 30.2, 120.2, "C D");
        Uri baidu = opened();
        // Baidu joins the coordinates and the name with "|name:", so the name is read from after
        // that separator.
        assertEquals("A&B #1", baidu.getQueryParameter("origin").split("\\|name:")[1]);
        assertEquals("C D", baidu.getQueryParameter("destination").split("\\|name:")[1]);
    }
}
