/*
 * Tests the driver's order screens, that is the tabbed list, the detail screen and the statistics
 * screen, against orders placed straight into the server store. Each test seeds orders through
 * order(), opens a screen with Robolectric, and waits for the server's answer before reading views
 * or clicking rows. Paging is checked by failing one load-more request and expecting the retry to
 * append the rest without duplicates. Other screens' tests call the public static helpers, such as
 * rebindFirstRow, so their fixed layout size matters beyond this class.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.obdatra.benben.Backend;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.mine.adapter.MyOrderAdapter;
import com.obdatra.benben.ui.mine.fragment.MyOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;

import server.Account;
import server.MyOrders;
import server.Order;

/** My orders by tab, an order's detail and the order statistics, through the screens and the server. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderScreensTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Signed in before each test; order() assigns every order to this driver unless a test changes
     * it.
     */
    private Account me;

    @Before
    public void signIn() {
        me = backend.signIn("13800000001");
    }

    @Test
    public void theInProgressAndFinishedTabsListTheRightOrders() {
        // Per the assertions below, only the status 4 order belongs on the in-progress tab, only
        // the status 7 order on the finished tab, and the status -1 order on neither.
        order("A1", 4, "0");
        order("A2", 7, "25.50");
        order("A3", -1, "0");
        // Same status as A1 but handed to another driver, so it must not appear.
        order("B1", 4, "0").driverId = me.id + 1;
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();

        RecyclerView inProgress = list(page(activity, 0));
        assertEquals(List.of("A1"), sns(inProgress));
        clickRow(inProgress, 0);
        // An in-progress row opens the main screen, not the detail screen.
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) activity.findViewById(R.id.vp_view)).setCurrentItem(2);
        RecyclerView finished = list(page(activity, 2));
        assertEquals(List.of("A2"), sns(finished));
        clickRow(finished, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A2", detail.getStringExtra("order_sn"));
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyView() {
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        // list() waits for rows and cannot serve an empty tab, so the empty view is read directly.
        View empty = page(activity, 0).requireView().findViewById(R.id.empty_layout);

        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(activity, 0).requireView().findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void pullingUpAfterAFailedPullAppendsTheNextPageUntilThereIsNoMore() {
        // Eleven orders give ten on the first page and one left for the pull-up.
        for (int i = 10; i < 21; i++) {
            order("N" + i, 1, "0");
        }
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        RecyclerView list = list(page(activity, 0));
        assertEquals(10, sns(list).size());
        SmartRefreshLayout refresh = page(activity, 0).requireView().findViewById(R.id.refresh_layout);
        // With one order still unsent, the layout must not report that there is no more data yet.
        assertFalse(refresh.isNoMoreData());

        backend.loadMoreFailingOnce(list, "v1/6184a374195fa", MyOrders.class);
        Backend.await(() -> sns(list).size() > 10);
        // Counting distinct numbers shows that all eleven arrived without the retried page being
        // appended twice.
        assertEquals(11, new HashSet<>(sns(list)).size());
        // Once the last order has arrived, the layout is expected to report that there is no more
        // data.
        assertTrue(refresh.isNoMoreData());
    }

    @Test
    public void aPaidOrderShowsItsFeesWithoutThePaySectionAndDialsTheCustomer() {
        order("P1", 7, "25.50");
        MyOrderDetailActivity activity = detail("P1");

        assertEquals("已完成", text(activity, R.id.tv_status));
        // The customer is shown by the last four digits of the mobile number set in order(), so
        // 13912345678 gives 5678.
        assertEquals("客户名称：尾号 5678", text(activity, R.id.tv_name));
        assertEquals("25.50元", text(activity, R.id.tv_total_money));
        // A completed order hides the payment, payment type and cancellation sections.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pay_type).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_close).getVisibility());

        // With the call permission granted, the click can dial straight away instead of asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.tv_phone).performClick();
        // The dial intent may start after the click returns, so the test waits for it before
        // taking it.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("tel:13912345678", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCancelledOrderShowsItsReasonAndPhotos() {
        Order o = order("C1", -1, "0");
        o.cancelReason = "乘客要求取消";
        // One cancellation photo, which is expected as one child of the photo grid below.
        o.cancelImages.add("http://127.0.0.1/1.png");
        MyOrderDetailActivity activity = detail("C1");

        assertEquals("已关闭", text(activity, R.id.tv_status));
        assertEquals("乘客要求取消", text(activity, R.id.tv_cancel_reason));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_close).getVisibility());
        // A closed order hides the payment block.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_all_pay).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.ngv_view)).getChildCount());
    }

    @Test
    public void collectingByAlipayOpensItsQrCodeAndTicksIt() {
        order("Q1", 6, "18.00");
        MyOrderDetailActivity activity = detail("Q1");

        activity.findViewById(R.id.rl_ali).performClick();
        // lets ButterKnife's click debounce switch back on, or later tests' clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();

        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals("Q1", qr.getStringExtra("order_sn"));
        // The Alipay choice travels as pay type 1, next to the order number.
        assertEquals(1, qr.getIntExtra("pay_type", -1));
        // The checkbox image switches to the selected drawable.
        assertEquals(R.mipmap.ic_cancellation_select,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_ali_cb)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void markingAnOrderPaidReloadsItWithoutThePaySection() {
        Order o = order("D1", 6, "18.00");
        MyOrderDetailActivity activity = detail("D1");
        // A status 6 order still shows the pay section, which confirming payment removes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay).getVisibility());

        activity.findViewById(R.id.tv_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.await(() -> activity.findViewById(R.id.ll_pay).getVisibility() == View.GONE);
        // The server's order moved from 6 to 7, which the screen then shows as completed.
        assertEquals(7, o.status);
        assertEquals("已完成", text(activity, R.id.tv_status));
    }

    @Test
    public void statisticsCountThePaidOrdersOfTheChosenRange() {
        order("S1", 7, "25.50");
        order("S2", 6, "9.00");
        MyOrderSumActivity activity = Robolectric.buildActivity(MyOrderSumActivity.class).setup().get();
        // Only the status 7 order counts: 25.50 in money and 1 in the count, while the 9.00 of the
        // status 6 order is left out.
        Backend.await(() -> "¥25.50".equals(text(activity, R.id.tv_money_title)));
        assertEquals("1", text(activity, R.id.tv_insurance_title));

        // No seeded order falls in January 2018, so both totals drop to zero and the list empties.
        pickRange(activity, LocalDate.of(2018, 1, 1), LocalDate.of(2018, 1, 31));
        Backend.await(() -> activity.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("0", text(activity, R.id.tv_insurance_title));
        assertEquals("¥0.00", text(activity, R.id.tv_money_title));

        // Yesterday to today covers the orders just created.
        pickRange(activity, LocalDate.now().minusDays(1), LocalDate.now());
        Backend.await(() -> activity.findViewById(R.id.rv_list).getVisibility() == View.VISIBLE);
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        // The list holds only S1, matching the totals.
        assertEquals(List.of("S1"), sns(rows));
        assertEquals("25.50元", ((TextView) row(rows, 0).findViewById(R.id.tv_money)).getText().toString());
        clickRow(rows, 0);
        assertEquals("S1", shadowOf(activity).getNextStartedActivity().getStringExtra("order_sn"));
    }

    @Test
    public void aFailedPullUpOfTheStatisticsIsAskedForAgain() {
        // Eleven paid orders fill a page of ten and leave one for the retried pull-up.
        for (int i = 10; i < 21; i++) {
            order("S" + i, 7, "1.00");
        }
        MyOrderSumActivity activity = Robolectric.buildActivity(MyOrderSumActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        Backend.await(() -> rows.getAdapter().getItemCount() == 10);

        backend.loadMoreFailingOnce(rows, "v1/6184a852bdc99", MyOrders.class);

        Backend.await(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** Picks a date range in the calendar that the title bar's calendar icon opens. */
    public static void pickRange(android.app.Activity activity, LocalDate start, LocalDate end) {
        // The icon opens the calendar as a popup, which is found through the application's latest
        // popup window.
        activity.findViewById(R.id.right_img).performClick();
        CalendarView calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.calendarView);
        // The two selected days make the range, the start day first.
        calendar.selectDay(start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        calendar.selectDay(end.getYear(), end.getMonthValue(), end.getDayOfMonth());
    }

    /** The laid-out row view at this position. */
    public static View row(RecyclerView list, int position) {
        // An exact size of 480 by 2000 gives the list room to create holders for its first rows. A
        // position outside that area has no holder, and reading itemView then throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the first row's holder to the item at this position, as a recycled row is bound again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View rebindFirstRow(RecyclerView list, int position) {
        // Lays out the list so that position 0 has a holder.
        row(list, 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        // Lays the list out first, so a row can be clicked right after its data arrives.
        row(list, position).performClick();
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds an order for the signed-in driver with fixed places, distance and customer mobile,
     * and a ride that ends 600 after it starts. It then stores the order in the server's order map
     * under its number. Tests change the returned order before opening a screen, as with driverId
     * and the cancellation fields.
     */
    private Order order(String sn, int status, String money) {
        Order o = new Order(sn);
        o.driverId = me.id;
        o.status = status;
        o.money = new BigDecimal(money);
        o.userMobile = "13912345678";
        o.start.address = "起点路1号";
        o.start.lat = "30.50";
        o.start.lng = "114.30";
        o.end.address = "终点路2号";
        o.end.lat = "30.60";
        o.end.lng = "114.40";
        o.distance = "5.00";
        o.startTime = o.createTime;
        o.endTime = o.createTime + 600;
        backend.server.store().orders.put(sn, o);
        return o;
    }

    private MyOrderDetailActivity detail(String sn) {
        // The order number travels as the order_sn extra, the same extra the list screens send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_sn", sn);
        MyOrderDetailActivity activity = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        // The order number text filling in marks the end of the load.
        Backend.await(() -> !text(activity, R.id.tv_order_number).isEmpty());
        return activity;
    }

    private static MyOrderFragment page(MyOrdersActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each page fragment carries its tab index as its status argument.
            if (f instanceof MyOrderFragment && f.requireArguments().getInt("status") == tab) {
                return (MyOrderFragment) f;
            }
        }
        // Reached when the tab's fragment has not been added yet.
        throw new AssertionError("no page " + tab);
    }

    /** The page's list once its first answer arrived. */
    private static RecyclerView list(MyOrderFragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_list);
        // Waits for a non-empty adapter, so it fits only tabs that are expected to hold orders.
        Backend.await(() -> !((MyOrderAdapter) list.getAdapter()).getData().isEmpty());
        return list;
    }

    private static List<String> sns(RecyclerView list) {
        // Order numbers in adapter order, which is also the order on screen.
        return ((MyOrderAdapter) list.getAdapter()).getData().stream().map(MyOrderDetailBean::getOrder_sn).toList();
    }
}
