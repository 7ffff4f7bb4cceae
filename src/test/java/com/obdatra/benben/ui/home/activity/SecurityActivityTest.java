/*
 * Exercises the safety centre against the test server. One test waits for the article list to fill
 * with three entries, then taps the first and follows the started intent to QuickActivity. That
 * intent's content extra must begin with the article title and a paragraph tag. The other test
 * taps the police row and checks that a dial intent for 110 is started and that the server's
 * Safety module records an alarm for the signed-in account.
 */
package com.obdatra.benben.ui.home.activity;

import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.QuickActivity;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.adapter.SecurityAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import server.Account;
import server.Safety;

/** The safety centre: articles from the server's data file, and the one-key alarm. */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void anArticleOpensWithItsTitleAndBody() {
        backend.signIn("13800000001");
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_news);
        SecurityAdapter adapter = (SecurityAdapter) list.getAdapter();
        // The adapter is filled by a request, so the count of three is checked only once the list
        // is non-empty.
        Backend.await(() -> !adapter.getData().isEmpty());
        assertEquals(3, adapter.getData().size());

        clickRow(list, 0);
        AtomicReference<Intent> opened = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so updateAndGet keeps the first
        // one found instead of losing it on the next poll.
        Backend.await(() -> opened.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(QuickActivity.class.getName(), opened.get().getComponent().getClassName());
        String content = opened.get().getStringExtra(QuickActivity.EXTRA_CONTENT);
        // The content passed on is the title immediately followed by the HTML body; the actual
        // text is the failure message.
        assertTrue(content, content.startsWith("行车安全守则<p>"));
    }

    @Test
    public void theAlarmDials110AndIsRecorded() {
        Account me = backend.signIn("13800000001");
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();

        activity.findViewById(R.id.rl_police).performClick();

        // The dial intent is read without waiting, so the click has to start it directly.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
        Safety safety = backend.server.module(Safety.class);
        // Recording the alarm is a separate server call from dialling, so its arrival is awaited.
        Backend.await(() -> !safety.alarms.isEmpty());
        // The alarm must belong to the account that signed in.
        assertEquals(me.id, safety.alarms.get(0).accountId());
    }
}
