/*
 * Launches whatever activity the manifest's launcher names and checks the two start paths. Signed
 * out, the main screen shows a login prompt whose positive button starts LoginNewActivity. Signed
 * in with a mock position, HomeFragment fills the container, PlayVoiceService is started, no
 * dialog appears, and the current address is shown. Each test begins with both location
 * permissions granted. Afterwards the mock position and HomeFragment's static mLatLng are cleared,
 * because that static field outlives the activity.
 */
package com.obdatra.benben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocationClient;
import com.obdatra.benben.ui.home.HomeFragment;
import com.obdatra.benben.ui.home.service.PlayVoiceService;
import com.obdatra.benben.ui.login.LoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the manifest's launcher opens the main screen with the home map. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    /**
     * signIn on this rule is called only by the logged-in test, so the other test launches with no
     * account signed in.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantLocation() {
        // Granted before every launch; the logged-in test needs location access to reach its first
        // fix, and it expects no dialog of any kind.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void clearPosition() {
        AMapLocationClient.clearMockPosition();
        // mLatLng is static, so without this reset the next test's wait for a non-null position
        // would pass at once on an old fix.
        HomeFragment.mLatLng = null;
    }

    /**
     * Resolves the class from the launch intent instead of naming it, so the test follows the
     * manifest; asSubclass throws ClassCastException right away if the launcher entry is not a
     * NewMainActivity.
     */
    private NewMainActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends NewMainActivity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(NewMainActivity.class);
        // setup() runs create, start, postCreate, resume and visible, so dialogs and fragments
        // from start-up already exist when this returns.
        return Robolectric.buildActivity(main, launcher).setup().get();
    }

    @Test
    public void loggedOutTheMainScreenAsksForLoginAndOpensTheLoginScreen() throws Exception {
        NewMainActivity activity = launch();

        // The cast assumes the latest dialog is an androidx AlertDialog, which the login prompt is
        // expected to be.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有登录，请先登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, including the startActivity, before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInWithAPositionTheHomeMapOpensAndTheVoiceServiceRuns() throws Exception {
        // Must come before launch, so the main screen takes the signed-in branch from its first
        // frame.
        backend.signIn("13800000001");
        AMapLocationClient.setMockPosition(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "浙江省杭州市西湖区文三路");
        NewMainActivity activity = launch();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment);
        // getNextStartedService takes the earliest service start still recorded, so
        // PlayVoiceService has to be the first service started.
        assertEquals(PlayVoiceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        // The first fix arrives, then the screen's requests (answered 404 by this server) come back.
        Backend.await(() -> HomeFragment.mLatLng != null);
        // A fixed 1.5-second pause, with await used only as a delay, so the screen's request
        // answers are handled before the views are read.
        long end = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > end);
        // The expected text is the last argument given to setMockPosition above.
        assertEquals("浙江省杭州市西湖区文三路", ((TextView) activity.findViewById(R.id.tv_address_current)).getText().toString());
        assertNotNull(activity.findViewById(R.id.hsvg));
    }
}
