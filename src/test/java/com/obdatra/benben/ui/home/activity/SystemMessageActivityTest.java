package com.obdatra.benben.ui.home.activity;

import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.presenter.MessagePresenter;
import com.obdatra.benben.ui.mine.adapter.SystemMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** System messages: a message shown once loses its unread dot and leaves the unread count. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aMessageReadClearsItsDotAndTheUnreadCount() {
        backend.signIn("13800000001");
        assertEquals("1", unread());
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        SystemMessageAdapter adapter = (SystemMessageAdapter) list.getAdapter();
        Backend.await(() -> !adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_dot).getVisibility());
        assertEquals("0", unread());

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        Backend.await(() -> adapter.getData().get(0).getIs_read() == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_dot).getVisibility());
    }

    /** The unread count as the home screen asks for it. */
    private static String unread() {
        AtomicReference<String> count = new AtomicReference<>();
        new MessagePresenter(RuntimeEnvironment.getApplication(), (MessagePresenter.IMessageUnread) bean -> count.set(bean.getData())).getUnreadMessage();
        Backend.await(() -> count.get() != null);
        return count.get();
    }
}
