/*
 * Tests the valid-online-time screen using sessions stored on the signed-in account as pairs of
 * start and end epoch seconds. The screen counts days and total time in its header and lists each
 * day with a nested list of its sessions. Range picking, row binding and text reading come from
 * MyOrderScreensTest's helpers.
 */
package com.obdatra.benben.ui.mine.activity;

import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.pickRange;
import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.rebindFirstRow;
import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.row;
import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import server.Account;

/** Valid online time from the sessions that going online and offline left on the server. */
@RunWith(RobolectricTestRunner.class)
public class ValidateOnlineTimeActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aSessionShowsUnderItsDayAndDisappearsFromARangeWithoutIt() {
        Account me = backend.signIn("13800000001");
        long now = System.currentTimeMillis() / 1000;
        // A session from 90 minutes ago to 30 minutes ago: 5400 − 1800 = 3600 seconds, shown as
        // 1小时0分钟 both in the header and in the session row.
        me.onlineSessions.add(new long[]{now - 5400, now - 1800});
        ValidateOnlineTimeActivity activity = Robolectric.buildActivity(ValidateOnlineTimeActivity.class).setup().get();

        Backend.await(() -> "1天".equals(text(activity, R.id.tv_day_num)));
        assertEquals("1小时0分钟", text(activity, R.id.tv_hour_count));
        View day = row(activity.findViewById(R.id.rv_list), 0);
        // The expected date and start time are formatted in the system default zone, matching what
        // the screen shows for the same instant.
        Instant start = Instant.ofEpochSecond(now - 5400);
        assertEquals(DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault()).format(start),
                ((TextView) day.findViewById(R.id.tv_time)).getText().toString());
        View session = row(day.findViewById(R.id.rv_list), 0);
        assertEquals("上线时间：" + DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault()).format(start),
                ((TextView) session.findViewById(R.id.tv_time_up)).getText().toString());
        assertEquals("1小时0分钟", ((TextView) session.findViewById(R.id.tv_total_time)).getText().toString());
        RecyclerView days = activity.findViewById(R.id.rv_list);
        // After the first day row is rebound, its inner session list still has exactly one
        // divider.
        assertEquals(1, ((RecyclerView) rebindFirstRow(days, 0).findViewById(R.id.rv_list)).getItemDecorationCount());

        // A range in 2018 holds no session: zero days, the empty layout shown and the day list
        // gone.
        pickRange(activity, LocalDate.of(2018, 1, 1), LocalDate.of(2018, 1, 2));
        Backend.await(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("0天", text(activity, R.id.tv_day_num));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void aPullUpAfterARefreshEndsSinceEveryDayCameInOneAnswer() {
        Account me = backend.signIn("13800000001");
        long now = System.currentTimeMillis() / 1000;
        // Ten ten-minute sessions, one per day counted back from yesterday, make ten days.
        for (int day = 1; day <= 10; day++) {
            me.onlineSessions.add(new long[]{now - day * 86400L, now - day * 86400L + 600});
        }
        ValidateOnlineTimeActivity activity = Robolectric.buildActivity(ValidateOnlineTimeActivity.class).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        Backend.await(() -> "10天".equals(text(activity, R.id.tv_day_num)));
        // A refresh reloads all ten days in a single answer, which leaves nothing more to load.
        refresh.autoRefresh();
        Backend.await(() -> !refresh.isRefreshing());

        // The pull-up then has no further page, and the wait passes once loading stops.
        refresh.autoLoadMore();

        Backend.await(() -> !refresh.isLoading());
    }
}
