/*
 * Tests the settings screen under Robolectric with a signed-in driver and a fresh Backend rule.
 * Each test taps one row of the screen built in open, then checks the intent, toast, dialog, file
 * or stored user that follows, waiting with Backend.await where the server's answer comes later.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.framwork.base.QuickActivity;
import com.obdatra.benben.Backend;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.AccountCare;

/** The settings screen: agreements, version check, cache, about us and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public Backend backend = new Backend();

    private SettingActivity setting;

    @Before
    public void open() {
        // The user must exist before the screen is built, because the logout test checks that the
        // stored user is cleared.
        backend.signIn("13800000001");
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void userAgreementOpensAsHtml() {
        setting.findViewById(R.id.rl_agreement).performClick();
        // The agreement opens only after the server answers, so the test waits on peek, which
        // leaves the intent queued for getNextStartedActivity to take.
        Backend.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent web = shadowOf(setting).getNextStartedActivity();
        assertEquals(QuickActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra(QuickActivity.EXTRA_TITLE));
        // The agreement text is passed as HTML content, which the paragraph tag shows.
        assertTrue(web.getStringExtra(QuickActivity.EXTRA_CONTENT).contains("<p>"));
    }

    @Test
    public void versionCheckTellsWhetherTheServersVersionIsNewer() {
        // The app's version name is shown with a V prefix.
        assertEquals("V1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        setting.findViewById(R.id.rl_check_update).performClick();
        // While the server's version is not newer, the check answers with this toast only.
        Backend.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server's latestVersion above the app's 1.0.0 makes the next check show a
        // dialog that names the new version.
        backend.server.module(AccountCare.class).latestVersion = "1.0.10";
        setting.findViewById(R.id.rl_check_update).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("发现新版本 V1.0.10，请前往应用商店更新", message.getText().toString());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws IOException {
        File cached = new File(setting.getCacheDir(), "image.cache");
        // Writes 2048 bytes into the cache directory so there is something to clear.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Clearing deletes the file and resets the size label to 0 B at once, so no wait is needed
        // here.
        setting.findViewById(R.id.rl_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("0 B", ((TextView) setting.findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void aboutUsShowsTheServiceInformation() {
        setting.findViewById(R.id.rl_aboutus).performClick();
        Activity about = AccountActivityTest.start(setting);
        TextView phone = about.findViewById(R.id.tv_phone);
        // The phone number is filled in only when the server's answer arrives, hence the wait on
        // its length.
        Backend.await(() -> phone.length() > 0);
        assertEquals("客服电话：400-800-1234", phone.getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheMainScreen() {
        setting.findViewById(R.id.tv_loginout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the positive button logs out: the screen finishes, the stored user becomes
        // null and the main screen is started.
        Backend.await(setting::isFinishing);
        assertNull(AccountManger.getInstance(setting).getUserInfo());
        assertEquals(NewMainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
