/*
 * Checks the system-message list and the unread counter together through the test server. In the
 * first test a fresh account has one unread message, which shows a dot when the list opens, while
 * the count is already zero. A refresh then reports the message as read and hides the dot. The
 * second test submits a certification through AuthPresenter and has the admin endpoint review it
 * with a reason. It then expects the top message to carry the review title and that reason. unread
 * asks for the count and blocks until the answer comes.
 */
package com.obdatra.benben.ui.home.activity;

import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.presenter.AuthPresenter;
import com.obdatra.benben.ui.home.presenter.MessagePresenter;
import com.obdatra.benben.ui.mine.adapter.SystemMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * System messages: a message shown once loses its unread dot and leaves the unread count; the
 * server's events, such as a certification review, add messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aMessageReadClearsItsDotAndTheUnreadCount() {
        backend.signIn("13800000001");
        // A freshly signed-in account starts with exactly one unread message.
        assertEquals("1", unread());
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        SystemMessageAdapter adapter = (SystemMessageAdapter) list.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        // The row loaded first still shows its dot, yet the count read right after is already
        // zero: opening the list counted the message as read.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_dot).getVisibility());
        assertEquals("0", unread());

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh reloads the list, and the reloaded data flags the message as read.
        Backend.await(() -> adapter.getData().get(0).getIs_read() == 1);
        // With is_read at 1, the row hides its dot.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_dot).getVisibility());
    }

    @Test
    public void aCertificationReviewResultArrivesAsASystemMessage() {
        backend.signIn("13800000001");
        // Every listed certification field gets the value "1"; the content does not matter, only
        // that the submission is accepted.
        HashMap<String, Object> record = new HashMap<>();
        for (String key : new String[]{"name", "idcard_no", "idcard_front", "idcard_reverse", "driver_no",
                "driver_license", "driver_license_reverse", "now_head_img", "linkman", "linkman_mobile"}) {
            record.put(key, "1");
        }
        AtomicBoolean submitted = new AtomicBoolean();
        // The callback sets the flag once the submission has answered, and the review below is
        // sent only after that.
        new AuthPresenter(RuntimeEnvironment.getApplication(), (AuthPresenter.IAuth) bean -> submitted.set(true)).auth(record);
        Backend.await(submitted::get);
        // An admin review with status 2 and a reason is sent for this mobile; that reason must
        // show up in the new message.
        backend.call("admin/certification/review", "mobile=13800000001&status=2&reason=照片模糊");

        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        SystemMessageAdapter adapter = (SystemMessageAdapter) list.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        // The review message is expected at row 0, ahead of any other message.
        assertEquals("认证审核结果", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString().contains("照片模糊"));
    }

    /** The unread count as the home screen asks for it. */
    private static String unread() {
        AtomicReference<String> count = new AtomicReference<>();
        // The callback stores the count string; the reference stays null until an answer arrives,
        // which is what the wait checks.
        new MessagePresenter(RuntimeEnvironment.getApplication(), (MessagePresenter.IMessageUnread) bean -> count.set(bean.getData())).getUnreadMessage();
        Backend.await(() -> count.get() != null);
        return count.get();
    }
}
