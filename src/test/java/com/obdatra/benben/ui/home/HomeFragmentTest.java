/*
 * Drives NewMainActivity and its HomeFragment against the Backend server, with a mock position at
 * (31.23, 121.47) set before each test. The tests cover going online and offline, the balance
 * check, nearby-driver markers, stopping timers on close, and a dispatched order from confirmation
 * to payment. They also cover trip distance, a destination change, an order created for a
 * customer, and the panel reacting to a push or to a missing order. Tests act through clicks and
 * assert on views and on the server's store: the signed-in Account and Order records looked up by
 * order number.
 */
package com.obdatra.benben.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obdatra.benben.Backend;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.home.activity.ConfirmOrderActivity;
import com.obdatra.benben.ui.home.activity.FinishOrderPayActivity;
import com.obdatra.benben.ui.home.activity.SelectAdressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Predicate;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;
import server.Account;
import server.Order;

/** The home map's jobs, through the main screen and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * The signed-in account's record. Tests set its fields directly, and after clicks they read
     * back what the server changed, such as startWork and commission.
     */
    private Account me;
    private NewMainActivity main;

    @Before
    public void setUp() {
        me = backend.signIn("13800000001");
        // Reset so openMain's wait depends on this test's own first fix, not on a position left by
        // an earlier test.
        HomeFragment.mLatLng = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        AMapLocationClient.setMockPosition(31.23, 121.47, "上海市", "上海市", "黄浦区", "人民广场");
    }

    @After
    public void tearDown() {
        AMapLocationClient.clearMockPosition();
    }

    private void openMain() {
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Returns only after the first fix has set the static position.
        Backend.await(() -> HomeFragment.mLatLng != null);
    }

    private TextView view(int id) {
        return main.findViewById(id);
    }

    /** Clicks after the main looper ran, so ButterKnife's debouncing lets the click through. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
    }

    /** Confirms the TipsPopu that is showing. */
    private void confirmPopup(String content) {
        // The popup can appear after a server answer, so the wait comes before the text check and
        // the confirm click.
        Backend.await(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        assertEquals(content, ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    private PopupWindow latestPopup() {
        // Only the most recent popup window is returned; earlier ones are not reachable here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private Order order(String sn) {
        return backend.server.store().orders.get(sn);
    }

    private void awaitButton(int id, String text) {
        // Checks both visibility and exact text, because the same button changes its label as the
        // order moves through its states.
        Backend.await(() -> view(id).getVisibility() == View.VISIBLE && text.equals(view(id).getText().toString()));
    }

    @Test
    public void goingOnlineAndOfflineFlipsTheWorkStatus() {
        // A balance of 100 passes the online check. The recharge test below leaves safeMoney alone
        // and is refused.
        me.safeMoney = new BigDecimal("100");
        openMain();
        ViewGroup starter = main.findViewById(R.id.hsvg);

        // The first child of hsvg is the work toggle, and its label flips between the two texts
        // asserted below.
        starter.getChildAt(0).performClick();
        Backend.await(() -> me.startWork == 1 && "下班".equals(((TextView) starter.getChildAt(0)).getText().toString()));

        starter.getChildAt(0).performClick();
        confirmPopup("确认下线吗?");
        Backend.await(() -> me.startWork == 0 && "上班".equals(((TextView) starter.getChildAt(0)).getText().toString()));
        // Going online and then offline leaves exactly one session, whose second entry has been
        // set above zero.
        assertEquals(1, me.onlineSessions.size());
        assertTrue(me.onlineSessions.get(0)[1] > 0);
    }

    @Test
    public void anOnlineDriverCanHideTheNearbyDriversBeforeTheMapAndTheFirstFix() {
        // With location denied, no fix arrives, so the toggle is exercised before the map and any
        // position exist.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        me.startWork = 1;
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ImageView visibility = main.findViewById(R.id.iv_wortime_check);
        Backend.await(() -> visibility.getVisibility() == View.VISIBLE);

        click(R.id.iv_wortime_check);

        // The drawable's source resource shows that the switch moved to the unchecked image.
        assertEquals(R.mipmap.ic_checkbutton_no, shadowOf(visibility.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anOnlineDriversOwnMarkerComesWithTheFirstFix() {
        // No position at launch, so the map starts with no markers; the assertion below relies on
        // that.
        AMapLocationClient.clearMockPosition();
        me.startWork = 1;
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Backend.await(() -> main.findViewById(R.id.iv_wortime_check).getVisibility() == View.VISIBLE);
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        assertTrue(map.getMapScreenMarkers().isEmpty());

        AMapLocationClient.setMockPosition(31.23, 121.47, "上海市", "上海市", "黄浦区", "人民广场");
        // Advances the main looper's clock by six seconds, so delayed location work runs without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The first marker on screen is taken as the driver's own.
        LatLng own = map.getMapScreenMarkers().get(0).getPosition();
        assertEquals(31.23, own.latitude, 0);
        assertEquals(121.47, own.longitude, 0);
    }

    @Test
    public void closingTheMainScreenStopsItsTimers() {
        me.startWork = 1;
        ActivityController<NewMainActivity> screen = Robolectric.buildActivity(NewMainActivity.class).setup();
        main = screen.get();
        Backend.await(() -> main.findViewById(R.id.iv_wortime_check).getVisibility() == View.VISIBLE);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();

        screen.pause().stop().destroy();

        for (String timer : List.of("mUpdateLocationTimer", "mGetOnlineTimeTimer")) {
            // A cancelled java.util.Timer throws IllegalStateException on schedule, so the throw
            // proves each timer was cancelled; the field name is passed as the assertion message.
            Timer cancelled = ReflectionHelpers.getField(home, timer);
            assertThrows(timer, IllegalStateException.class, () -> cancelled.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        }
    }

    @Test
    public void nearbyDriversShowWhileOnlineWithTheirWindow() {
        me.safeMoney = new BigDecimal("100");
        Account other = backend.server.store().account("13800000002");
        other.nickname = "王师傅";
        other.lat = 31.232;
        other.lng = 121.472;
        // The other online account is placed 0.002° from the mock position; the test then goes
        // online, since safeMoney is set.
        other.startWork = 1;
        openMain();
        ((ViewGroup) main.findViewById(R.id.hsvg)).getChildAt(0).performClick();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        Predicate<Marker> otherDriver = m -> "王师傅".equals(m.getTitle()) && m.isVisible();
        Backend.await(() -> map.getMapScreenMarkers().stream().anyMatch(otherDriver));
        Marker driver = map.getMapScreenMarkers().stream().filter(otherDriver).findFirst().get();

        map.clickMarker(driver);

        assertTrue(driver.isInfoWindowShown());
        // Exactly one visible marker with that title after the click shows the click did not add a
        // duplicate.
        assertEquals(1, map.getMapScreenMarkers().stream().filter(otherDriver).count());
    }

    @Test
    public void goingOnlineWithTooLittleBalanceLeadsToRecharge() {
        openMain();
        ((ViewGroup) main.findViewById(R.id.hsvg)).getChildAt(0).performClick();

        // No safeMoney is set here, so the balance check refuses, and confirming the popup opens
        // the recharge screen.
        confirmPopup("您当前账户余额不足以抵扣接单所扣除的费用，请前往充值");
        assertEquals("com.obdatra.benben.ui.mine.activity.ChargeActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // startWork is still 0, so the account never went online.
        assertEquals(0, me.startWork);
    }

    @Test
    public void aDispatchedOrderRunsFromConfirmationToPayment() {
        // The "driver" pair dispatches the order to the signed-in account; it waits for
        // confirmation at status 0.
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        openMain();

        awaitButton(R.id.tv_confirm_order, "确认接单");
        click(R.id.tv_confirm_order);
        awaitButton(R.id.tv_confirm_order, "已到达起点");
        // Status trace: confirming gives 1, arriving 3, starting 4, waiting 5, continuing back to
        // 4, and settling 6.
        assertEquals(1, order(sn).status);
        click(R.id.tv_confirm_order);
        Backend.await(() -> order(sn).status == 3);
        awaitButton(R.id.tv_start_travel, "开始行程");
        click(R.id.tv_start_travel);
        Backend.await(() -> order(sn).status == 4);
        awaitButton(R.id.tv_wait_custom, "中途等待");
        click(R.id.tv_wait_custom);
        Backend.await(() -> order(sn).status == 5);
        awaitButton(R.id.tv_start_travel, "继续行程");
        click(R.id.tv_start_travel);
        Backend.await(() -> order(sn).status == 4);
        awaitButton(R.id.tv_finish_travel, "结算");
        click(R.id.tv_finish_travel);
        confirmPopup("确认结束订单吗?");
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null
                && FinishOrderPayActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(6, order(sn).status);

        Intent next = shadowOf(main).getNextStartedActivity();
        FinishOrderPayActivity pay = Robolectric.buildActivity(FinishOrderPayActivity.class, next).setup().get();
        TextView money = pay.findViewById(R.id.tv_money);
        // The amount is shown with a ￥ prefix and the BigDecimal's plain string, e.g. 8.00 shows
        // as ￥8.00.
        Backend.await(() -> money.getText().toString().equals("￥" + order(sn).money.toPlainString()));
        assertTrue(order(sn).money.compareTo(new BigDecimal("8.00")) >= 0);
        RecyclerView fees = pay.findViewById(R.id.rv_fee);
        // The fee list has five rows.
        assertEquals(5, fees.getAdapter().getItemCount());
        pay.findViewById(R.id.tv_confirm).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(pay::isFinishing);
        // Payment gives status 7, credits the order's money to the account's commission, and adds
        // the order to the ledger.
        assertEquals(7, order(sn).status);
        assertEquals(order(sn).money, me.commission);
        assertEquals(sn, backend.server.store().ledger.get(0).sn);
    }

    @Test
    public void theTripDistanceComesFromTheTrackedPositions() {
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        // Starts the order at status 3 with the wait start time in seconds, so the screen opens on
        // the start-trip step.
        order(sn).status = 3;
        order(sn).waitForStartTime = System.currentTimeMillis() / 1000;
        openMain();
        awaitButton(R.id.tv_start_travel, "开始行程");
        click(R.id.tv_start_travel);
        awaitButton(R.id.tv_finish_travel, "结算");

        // The position moves 0.01° north; the six-second idle lets the tracked position record it
        // before the trip is settled.
        AMapLocationClient.setMockPosition(31.24, 121.47, "上海市", "上海市", "黄浦区", "南京东路");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(R.id.tv_finish_travel);
        confirmPopup("确认结束订单吗?");

        Backend.await(() -> order(sn).status == 6);
        // 0.01° north of the pickup: 1.11 km
        assertEquals(1.11, Double.parseDouble(order(sn).distance), 0.05);
    }

    /** Picks the place named title in the address picker that the last click opened. */
    private void pickPlace(String title) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectAdressActivity.class.getName(), intent.getComponent().getClassName());
        // A single place at (31.25, 121.50) with province, city and area filled, set as the list
        // the search returns.
        PoiItem place = new PoiItem(new LatLonPoint(31.25, 121.50), title, "上海市黄浦区");
        place.setProvinceName("上海市");
        place.setCityName("上海市");
        place.setAdName("黄浦区");
        PoiSearch.setPlaces(List.of(place));
        Activity picker = Robolectric.buildActivity(SelectAdressActivity.class, intent).setup().get();
        ((EditText) picker.findViewById(R.id.edt_search)).setText(title.substring(0, 2));
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Waits for the one result, then lays out the list so row 0 has a view holder before it is
        // tapped.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker finishes once a place is chosen.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theDestinationOfTheTripCanBeChanged() {
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        order(sn).status = 4;
        // The trip is already running (status 4, start time in seconds) when the screen opens.
        order(sn).startTime = System.currentTimeMillis() / 1000;
        openMain();
        // Passing the button's current text makes this wait only for the button to become visible.
        awaitButton(R.id.tv_modify_address, view(R.id.tv_modify_address).getText().toString());

        click(R.id.tv_modify_address);
        pickPlace("外滩观光隧道");

        Backend.await(() -> "外滩观光隧道".equals(order(sn).end.address));
        assertEquals("黄浦区", order(sn).end.area);
        // The change updates the end address and area, and the order stays in trip status 4.
        assertEquals(4, order(sn).status);
    }

    @Test
    public void anOrderCreatedForACustomerBecomesTheCurrentOne() {
        openMain();
        click(R.id.ll_complete_address);
        pickPlace("外滩观光隧道");
        ((EditText) main.findViewById(R.id.edt_phone)).setText("13911112222");

        // The submit sends the picked destination, the typed customer phone and the fix's address
        // as the pickup.
        click(R.id.tv_create_submit);

        Backend.await(() -> !backend.server.store().orders.isEmpty());
        // The store was empty before, so the first order in it is the one just created.
        Order created = backend.server.store().orders.values().iterator().next();
        assertEquals(me.id, (int) created.driverId);
        assertEquals("13911112222", created.userMobile);
        assertEquals("人民广场", created.start.address);
        // The created order is current and already accepted, so the button shows the
        // arrive-at-pickup label.
        awaitButton(R.id.tv_confirm_order, "已到达起点");
    }

    @Test
    public void aDispatchedOrderOpensItsScreenWhereRefusingReleasesItAndClosesThePanel() {
        openMain();
        // A peek height above 0 means the order panel is showing; 0 means it has collapsed.
        BottomSheetBehavior<View> panel = BottomSheetBehavior.from(main.findViewById(R.id.main_bottom_sheet2));
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");

        // The push carries the order number as its payload, and that number comes back as the
        // "order_sn" extra.
        JPushInterface.deliverCustomMessage(main, "EVENT_CONFIRM_ORDER", sn);

        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(sn, screen.getStringExtra("order_sn"));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, screen).setup().get();
        Backend.await(() -> panel.getPeekHeight() > 0);

        confirm.findViewById(R.id.tv_cancel).performClick();

        Backend.await(() -> panel.getPeekHeight() == 0);
        // Refusing clears the driver and returns the order to status 0, and no further screen is
        // started.
        assertNull(order(sn).driverId);
        assertEquals(0, order(sn).status);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutACurrentOrderThePanelCollapses() {
        String sn = Passenger.place(backend.server, 31.231, 121.471, "driver", "13800000001");
        openMain();
        awaitButton(R.id.tv_confirm_order, "确认接单");
        BottomSheetBehavior<View> panel = BottomSheetBehavior.from(main.findViewById(R.id.main_bottom_sheet2));
        assertTrue(panel.getPeekHeight() > 0);
        // Status -1 on the server means the refresh finds no current order, so the panel
        // collapses.
        order(sn).status = -1;

        click(R.id.iv_refresh);

        Backend.await(() -> panel.getPeekHeight() == 0);
    }
}
