/*
 * Drives OrderCenterActivity against the Backend server. Passenger places orders, open() builds
 * the activity, and the tests wait on the instant-orders list found inside the OrderFragment. They
 * cover grabbing an order, a refusal when another driver already holds it, a second page of
 * results, an answer that arrives after the screen is destroyed, and a push that reloads the list.
 * Each test starts signed in as 13800000001, with HomeFragment's static position set and the track
 * client initialised.
 */
package com.obdatra.benben.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.HomeFragment;
import com.obdatra.benben.ui.home.Passenger;
import com.obdatra.benben.ui.home.activity.GrabOrderSuccessActivity;
import com.obdatra.benben.ui.mine.adapter.OrderCenterAdapter;
import com.obdatra.benben.ui.message.OrderFragment;
import com.obdatra.track.TrackUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.JPushInterface;
import server.Order;

@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    @Rule
    public Backend backend = new Backend();
    private OrderCenterActivity activity;
    /**
     * Both fields are set by open(); instantList stays null if no OrderFragment is attached, and
     * if several are attached the last one wins.
     */
    private RecyclerView instantList;

    @Before
    public void setUp() {
        backend.signIn("13800000001");
        // Sets the static position the screen reads; the orders below are placed 0.001° north and
        // east of it, at (31.231, 121.471).
        HomeFragment.mLatLng = new LatLng(31.23, 121.47);
        // the main screen starts the track client before the order centre can be opened
        TrackUtils.getInstance().initTrackClient();
    }

    private void open() {
        activity = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                instantList = f.requireView().findViewById(R.id.rv_list);
            }
        }
    }

    private View grabButton() {
        // A RecyclerView binds rows only after layout. Measuring with 0 (UNSPECIFIED) and laying
        // out at 1080×1920 makes row 0 exist; otherwise findViewHolderForAdapterPosition returns
        // null.
        instantList.measure(0, 0);
        instantList.layout(0, 0, 1080, 1920);
        return instantList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm_order);
    }

    @Test
    public void grabbingAnInstantOrderMakesItMineAndShowsSuccess() {
        String sn = Passenger.place(backend.server, 31.231, 121.471);
        // The second order is an appointment; the later wait for exactly one row shows the instant
        // list leaves it out.
        Passenger.place(backend.server, 31.231, 121.471, "is_appointment", "1");
        open();
        Backend.await(() -> instantList.getAdapter().getItemCount() == 1);

        grabButton().performClick();

        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        Order order = backend.server.store().orders.get(sn);
        // A successful grab sets status 1 and records the signed-in account as driver.
        assertEquals(1, order.status);
        assertEquals(backend.server.store().byMobile("13800000001").id, (int) order.driverId);
        // the reload finds no open order any more: the empty view replaces the list
        Backend.await(() -> instantList.getVisibility() == View.GONE);
    }

    @Test
    public void anOrderTakenByAnotherDriverCannotBeGrabbed() {
        String sn = Passenger.place(backend.server, 31.231, 121.471);
        open();
        Backend.await(() -> instantList.getAdapter().getItemCount() == 1);
        // The stored order is changed after the list has loaded, so the row is still on screen and
        // grabbable while the server already holds it for account 13800000002.
        int other = backend.server.store().account("13800000002").id;
        Order order = backend.server.store().orders.get(sn);
        order.driverId = other;
        order.status = 1;

        grabButton().performClick();
        // Captured straight after the click; the wait for it to stop showing marks the end of the
        // grab request.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("订单已被其他司机接走", ShadowToast.getTextOfLatestToast());
        // The driver stays the other account, so the refused grab changed nothing on the server.
        assertEquals(other, (int) order.driverId);
    }

    @Test
    public void aSecondPageIsAddedBelowTheFirstAndATapGrabsTheRowTapped() {
        // Twelve orders against pages of ten, the page size this server also uses in the route
        // below: the first load shows 10, and loading more adds the remaining 2.
        for (int i = 0; i < 12; i++) {
            Passenger.place(backend.server, 31.231, 121.471);
        }
        open();
        Backend.await(() -> instantList.getAdapter().getItemCount() == 10);
        // Assumes the list's grandparent is the SmartRefreshLayout; a layout change there makes
        // this cast fail.
        SmartRefreshLayout refresh = (SmartRefreshLayout) instantList.getParent().getParent();

        refresh.autoLoadMore();

        Backend.await(() -> instantList.getAdapter().getItemCount() == 12);
        String last = ((OrderCenterAdapter) instantList.getAdapter()).getItem(11).getOrder_sn();
        instantList.measure(0, 0);
        // A height of 20000 px lays out enough rows for row 11 to get a view holder; at 1920 only
        // the first rows would exist.
        instantList.layout(0, 0, 1080, 20000);
        instantList.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_confirm_order).performClick();
        // The wait uses the order number read from row 11, so it passes only if the tap reached
        // that row.
        Backend.await(() -> backend.server.store().orders.get(last).status == 1);
    }

    @Test
    public void anAnswerArrivingAfterTheScreenClosedIsDropped() {
        CountDownLatch closed = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        // This route blocks each answer until the latch opens after destroy, counts how many it
        // answered, and replies with an empty page.
        backend.server.route("v1/61848fc47888e", req -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            answered.incrementAndGet();
            return Map.of("data", List.of(), "total", 0, "per_page", 10);
        });
        // The whole lifecycle, through destroy, runs before the latch opens, so every answer
        // arrives after the screen is gone.
        Robolectric.buildActivity(OrderCenterActivity.class).setup().pause().stop().destroy();
        closed.countDown();

        // the lists' answers reach the main looper after the screen and its views are gone
        Backend.await(() -> answered.get() > 0);
        // Half a second of idling delivers the late answers to the main looper; the test passes if
        // nothing throws meanwhile.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aNewOrderPushReloadsTheList() {
        open();
        // With no orders the list is GONE, which marks the end of the first load before the new
        // order is placed.
        Backend.await(() -> instantList.getVisibility() == View.GONE);
        Passenger.place(backend.server, 31.231, 121.471);

        // The push carries an empty payload; the wait below checks that the list reloaded and
        // picked up the order placed after opening.
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "EVENT_NEW_ORDER_MESSAGE", "");

        Backend.await(() -> instantList.getAdapter().getItemCount() == 1);
    }
}
