/*
 * Launches the navigation screen with start and end coordinates and a bike flag as string extras.
 * It then checks that clicking the first child of the navigation view finishes the activity. The
 * map privacy consent has to be given before the activity is built. The controller is taken
 * through the rest of its lifecycle at the end.
 */
package com.obdatra.benben.ui.home.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.amap.api.maps.MapsInitializer;
import com.obdatra.benben.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GPSNaviActivityTest {
    @Test
    public void aRideToThePickupIsGuidedUntilTheDriverLeaves() {
        // the home map agrees to the map terms before it can open navigation
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        // Every coordinate and the flag travel as strings, not as numbers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GPSNaviActivity.class)
                .putExtra("startLat", "31.23").putExtra("startLng", "121.47")
                .putExtra("endLat", "31.24").putExtra("endLng", "121.48").putExtra("isBike", "1");
        ActivityController<GPSNaviActivity> controller = Robolectric.buildActivity(GPSNaviActivity.class, intent).setup();
        GPSNaviActivity activity = controller.get();
        // Runs work posted to the main looper during setup before the click is made.
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) activity.findViewById(R.id.navi_view)).getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
        // Drives the remaining lifecycle so onPause, onStop and onDestroy run before the test
        // ends.
        controller.pause().stop().destroy();
    }
}
