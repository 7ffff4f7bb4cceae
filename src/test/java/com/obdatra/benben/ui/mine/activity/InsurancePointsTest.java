/*
 * Covers the insurance ledger screen and the points screens, each loaded from the Backend rule's
 * server after a fresh sign-in in setUp. Tests seed the server directly, through store ledger
 * entries or the Payments module's scores, then open a screen, wait for its rows and read the row
 * texts. The calendar helper narrows a list to January 2019. That empties any list whose entries
 * are all current and keeps only backdated entries otherwise. Paging is tested by letting one
 * load-more request fail and checking that the next page still arrives, within the chosen range.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.adapter.WalletAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import server.Account;
import server.Payments;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class InsurancePointsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The signed-in account; its id tags the seeded ledger entries and it receives the seeded
     * scores.
     */
    private Account driver;

    @Before
    public void setUp() {
        driver = backend.signIn("13800000001");
    }

    /** Picks (after a click whose debouncing the next main-loop turn lifts) the whole of January 2019 in the calendar popup the view opens. */
    private static void pickJanuary2019(View opener) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens the calendar as a popup, so the calendar is found through the
        // application's latest popup window and not among the activity's views.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CalendarView calendar = pop.getContentView().findViewById(R.id.calendarView);
        // The two selected days form the range, the first day then the last.
        calendar.selectDay(2019, 1, 1);
        calendar.selectDay(2019, 1, 31);
    }

    /**
     * Reads a text view inside a child row; the row must already be attached, because getChildAt
     * sees only attached children.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void insuranceRecordsListedByRange() {
        Store store = backend.server.store();
        // Only this entry should be listed: the assertions expect a single row, so the type 1
        // entry and the other account's entry are left out.
        store.ledger.add(new Store.Entry(driver.id, 4, new BigDecimal("100"), "保险充值"));
        store.ledger.add(new Store.Entry(driver.id, 1, new BigDecimal("30"), "订单收入"));
        store.ledger.add(new Store.Entry(store.account("13800000002").id, 4, new BigDecimal("50"), "保险充值"));

        Activity screen = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        Backend.await(() -> list.getChildCount() == 1);
        assertEquals("保险充值", rowText(list, 0, R.id.tv_title));
        // Amounts show with a sign and two decimals, so 100 becomes +100.00.
        assertEquals("+100.00", rowText(list, 0, R.id.tv_num));

        pickJanuary2019(screen.findViewById(R.id.iv_calendar));
        View empty = screen.findViewById(R.id.empty_layout);
        // No seeded entry falls in January 2019, so the list is hidden and the empty view shows.
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aPickedRangeHoldsForTheNextPagesAndAFailedOneIsAskedForAgain() {
        Store store = backend.server.store();
        // Midnight of the 15th in the device's zone, in epoch seconds, lies well inside the
        // January range whatever the zone is.
        long january2019 = java.time.LocalDate.of(2019, 1, 15).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        // Eleven old entries fill a page of ten with one left over; the five current entries make
        // the unfiltered first page differ from the filtered one.
        for (int i = 0; i < 11; i++) {
            Store.Entry old = new Store.Entry(driver.id, 4, new BigDecimal("2"), "一月充值");
            old.time = january2019;
            store.ledger.add(old);
        }
        for (int i = 0; i < 5; i++) {
            store.ledger.add(new Store.Entry(driver.id, 4, new BigDecimal("1"), "保险充值"));
        }
        Activity screen = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        WalletAdapter rows = (WalletAdapter) list.getAdapter();
        // There are sixteen entries, but one page holds ten.
        Backend.await(() -> rows.getItemCount() == 10);
        pickJanuary2019(screen.findViewById(R.id.iv_calendar));
        // The first row turning into an old entry shows that the range took effect.
        Backend.await(() -> "一月充值".equals(rows.getData().get(0).getChange_type()));

        backend.loadMoreFailingOnce(list, "v1/61935223744a7", Payments.class);

        // Waiting for at least 11 rather than exactly 11 lets the exact check below catch a page
        // that was appended twice.
        Backend.await(() -> rows.getItemCount() >= 11);
        // Runs anything still queued on the main looper before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, rows.getItemCount());
        // Every row being old shows that the retried page kept the range and did not fall back to
        // current entries.
        assertTrue(rows.getData().stream().allMatch(row -> "一月充值".equals(row.getChange_type())));
    }

    @Test
    public void aFailedPullUpOfThePointsIsAskedForAgain() {
        Payments payments = backend.server.module(Payments.class);
        for (int i = 0; i < 11; i++) {
            // Eleven points entries give a first page of ten and one entry left for the retried
            // pull-up.
            payments.addScore(driver, 1, "完成订单");
        }
        MyCoinsSumActivity coins = Robolectric.buildActivity(MyCoinsSumActivity.class).setup().get();
        RecyclerView list = coins.findViewById(R.id.rv_list);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);

        backend.loadMoreFailingOnce(list, "v1/5d75bbc77d252", Payments.class);

        Backend.await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void pointsAndTheirChanges() {
        Payments payments = backend.server.module(Payments.class);
        payments.addScore(driver, 20, "完成订单");
        payments.addScore(driver, -5, "取消订单");

        BonusActivity bonus = Robolectric.buildActivity(BonusActivity.class).setup().get();
        TextView score = bonus.findViewById(R.id.tv_score);
        // The score is the sum of both changes: 20 plus -5 gives 15.
        Backend.await(() -> "15".contentEquals(score.getText()));
        bonus.findViewById(R.id.tv_more).performClick();
        // Robolectric only records the start, so the points list is built directly below.
        assertEquals(MyCoinsSumActivity.class.getName(),
                shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());

        MyCoinsSumActivity coins = Robolectric.buildActivity(MyCoinsSumActivity.class).setup().get();
        RecyclerView list = coins.findViewById(R.id.rv_list);
        Backend.await(() -> list.getChildCount() == 2);
        // Newest first: the later change of -5 is row 0.
        assertEquals("取消订单", rowText(list, 0, R.id.tv_title));
        assertEquals("-5.00", rowText(list, 0, R.id.tv_num));
        assertEquals("+20.00", rowText(list, 1, R.id.tv_num));

        pickJanuary2019(coins.findViewById(R.id.right_img));
        View empty = coins.findViewById(R.id.empty_layout);
        // Both changes are current, so the January 2019 range leaves nothing to show.
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
    }
}
