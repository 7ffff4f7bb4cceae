/*
 * One flow cancels a signed-in account: choose a reason, confirm, reach the success screen, and
 * then find the login refused by the server. It steps from screen to screen with
 * AccountActivityTest.start, and it checks the server's Account and the cleared local user info.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Account;

/** Cancelling the account from the reasons to the refused login. */
@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void cancelledAccountIsSignedOutAndCannotLogIn() {
        Account account = backend.signIn("13800000001");
        Activity entry = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        entry.findViewById(R.id.tv_apply).performClick();
        // The apply click starts the next screen asynchronously, so the test waits before taking
        // the intent.
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Activity first = AccountActivityTest.start(entry);

        first.findViewById(R.id.tv_next).performClick();
        // With no reason chosen, the screen shows this toast and starts nothing.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        RecyclerView list = first.findViewById(R.id.rv_list);
        // Zero specs are UNSPECIFIED measure specs; the layout that follows makes the RecyclerView
        // create its rows so one can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        ((EditText) first.findViewById(R.id.edt_reason)).setText("换城市了");
        first.findViewById(R.id.tv_next).performClick();
        Activity second = AccountActivityTest.start(first);
        // The second row is the reason passed on; the typed text is not what the type extra holds.
        assertEquals("收入不理想", second.getIntent().getStringExtra("type"));

        second.findViewById(R.id.tv_sure).performClick();
        Backend.await(second::isFinishing);
        Activity success = AccountActivityTest.start(second);
        assertTrue(account.cancelled);
        // Cancelling also clears the locally stored user info.
        assertNull(AccountManger.getInstance(success).getUserInfo());
        assertTrue(entry.isFinishing());
        success.findViewById(R.id.tv_sure).performClick();
        // Confirming on the success screen goes back to the main screen.
        assertEquals(NewMainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // The server now refuses a code login for the cancelled number.
        assertEquals("error 该账户已注销", AccountActivityTest.login("13800000001", null, 3));
    }
}
