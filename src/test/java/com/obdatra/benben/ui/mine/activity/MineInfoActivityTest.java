/*
 * Exercises the personal data screen. Setup signs in and writes profile fields straight onto the
 * server account, the screen loads them, and saving either sends the edited values back or is
 * refused on the screen. The profile hub stays open during the save, which shows that it reloads
 * the new nickname.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Account;

/** My data: edit and save against the replacement server, seen from the profile hub. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The fields are set on the server's account after sign-in, so whatever the screens show must
     * have come from the server.
     */
    private Account driver() {
        Account me = backend.signIn("13800000001");
        me.nickname = "老王";
        me.sex = 1;
        me.birthday = "1990-1-2";
        me.realName = "王五";
        return me;
    }

    private MineInfoActivity openInfo() {
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        // The nickname field filling in marks the end of the screen's load.
        Backend.await(() -> text(info, R.id.et_nick_name).equals("老王"));
        return info;
    }

    @Test
    public void savedDataReachesTheServerAndTheHubReloads() {
        Account me = driver();
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        Backend.await(() -> text(hub, R.id.tv_name).equals("老王"));
        MineInfoActivity info = openInfo();
        assertEquals("王五", text(info, R.id.tv_name));
        // Sex is stored as 1 and shown as its label.
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1990-1-2", text(info, R.id.tv_birthday));
        assertEquals("13800000001", text(info, R.id.tv_contact_phone));

        ((EditText) info.findViewById(R.id.et_nick_name)).setText("小王");
        ((TextView) info.findViewById(R.id.tv_birthday)).setText("1991-3-7");
        info.findViewById(R.id.tv_save).performClick();

        // The screen finishing follows a successful save.
        Backend.await(info::isFinishing);
        assertEquals("小王", me.nickname);
        assertEquals("1991-3-7", me.birthday);
        // Sex was not edited, so it must come back unchanged.
        assertEquals(1, me.sex);
        // The hub was opened before the save and updates without being recreated.
        Backend.await(() -> text(hub, R.id.tv_name).equals("小王"));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        Account me = driver();
        MineInfoActivity info = openInfo();
        ((EditText) info.findViewById(R.id.et_nick_name)).setText(" ");
        info.findViewById(R.id.tv_save).performClick();

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // Nothing was sent, since the server still holds the old nickname.
        assertEquals("老王", me.nickname);
    }
}
