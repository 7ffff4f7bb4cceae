/*
 * Robolectric tests of the profile hub (IndividualCenterActivity hosting MineFragment) and of
 * MineActivity against the Backend rule's server. Tests seed an account, ledger entries and orders
 * in the server store, open the hub, and wait until the profile answer is bound before checking
 * texts, dialogs, popups, dial intents and EventBus events. A route can be swapped for one
 * returning null, or the server stopped, to check empty or missing answers. HomeListener is
 * registered on the default EventBus before a toggle and unregistered in finally, so it does not
 * outlive its test.
 */
package com.obdatra.benben.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.MineActivity;
import com.obdatra.benben.ui.mine.activity.IndividualCenterActivity;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.obdatra.benben.utils.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import server.Account;
import server.Order;
import server.Store;

/** The profile hub (MineFragment in the user centre) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public Backend backend = new Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The invite-code label serves as the sign that the profile answer has been bound, so checks
     * made after this see server data rather than layout defaults.
     */
    private Activity openHub() {
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        Backend.await(() -> text(hub, R.id.tv_code).startsWith("邀请码："));
        return hub;
    }

    @Test
    public void theUserCentreKeepsOneProfileWhenItIsRecreated() {
        backend.signIn("13800000001");
        ActivityController<MineActivity> centre = Robolectric.buildActivity(MineActivity.class).setup();

        // Recreation destroys and rebuilds the activity while the fragment manager restores saved
        // fragments; a count of 1 means no second MineFragment was added beside the restored one.
        centre.recreate();

        assertEquals(1, centre.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).count());
    }

    @Test
    public void aProfileAnswerWithoutDataEndsTheRefresh() {
        backend.signIn("13800000001");
        // Swaps this route's handler for one returning null, so the hub gets an answer without
        // data.
        backend.server.route("v1/5c78c4772da97", req -> null);
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        SmartRefreshLayout refresh = hub.findViewById(R.id.refresh_layout);

        refresh.autoRefresh();

        // Passes only once the refresh indicator stops, which is what must happen even when the
        // answer has no data.
        Backend.await(() -> !refresh.isRefreshing());
    }

    @Test
    public void theHubShowsTheSignedInDriver() {
        Account me = backend.signIn("13800000001");
        me.nickname = "老王";
        me.role = 2;
        me.startWork = 1;
        me.safeMoney = new BigDecimal("30");
        Store store = backend.server.store();
        // Two entries, 12.5 of type 1 and -3 of type 2; the hub's "12.50" below shows that the -3
        // is not subtracted.
        store.ledger.add(new Store.Entry(me.id, 1, new BigDecimal("12.5"), "订单收入"));
        store.ledger.add(new Store.Entry(me.id, 2, new BigDecimal("-3"), "服务费"));
        Order taken = new Order("A1");
        taken.driverId = me.id;
        // The driver took A1 (status 7) and only took part in A2, so 1 of 2 orders gives the "50%"
        // asserted below.
        taken.status = 7;
        Order missed = new Order("A2");
        missed.participants.add(me.id);
        store.orders.put(taken.sn, taken);
        store.orders.put(missed.sn, missed);

        Activity hub = openHub();

        // role 2 shows as 队长 and startWork 1 shows as 空闲; the phone number is masked to its first
        // 3 and last 4 digits.
        assertEquals("老王", text(hub, R.id.tv_name));
        assertEquals("138****0001", text(hub, R.id.tv_phone));
        assertEquals("邀请码：" + me.inviteCode, text(hub, R.id.tv_code));
        assertEquals("12.50", text(hub, R.id.tv_today_coin));
        assertEquals("30.00", text(hub, R.id.tv_money));
        assertEquals("队长", text(hub, R.id.tv_vip));
        assertEquals("空闲", text(hub, R.id.tv_work));
        assertEquals("50%", text(hub, R.id.tv_order_percent));
    }

    /** Receives the event that makes the home screen toggle its work state. */
    public static class HomeListener {
        /**
         * volatile so that a write made on whatever thread EventBus delivers on is seen by the
         * polling check.
         */
        volatile Object data;

        @Subscribe
        public void onEvent(MessageEvent<?> event) {
            // Any other key is ignored, so events left over from other screens do not set data.
            if ("toggle_work_status".equals(event.getKey())) {
                data = event.getData();
            }
        }
    }

    @Test
    public void theWorkStateToggleReachesTheServerAndTheHomeScreen() {
        Account me = backend.signIn("13800000001");
        me.safeMoney = new BigDecimal("30");
        Activity hub = openHub();
        // Before the toggle, startWork still has its default, and the hub shows busy.
        assertEquals("忙碌", text(hub, R.id.tv_work));
        HomeListener home = new HomeListener();
        EventBus.getDefault().register(home);
        try {
            hub.findViewById(R.id.iv_wortime_check).performClick();
            Backend.await(() -> home.data != null);
            // The server flipped startWork to 1, and the same value travelled to the home screen
            // in the event.
            assertEquals(1, me.startWork);
            assertEquals(1, home.data);
            Backend.await(() -> text(hub, R.id.tv_work).equals("空闲"));
            // the online time counts from here: one session, still open
            assertEquals(1, me.onlineSessions.size());
            assertEquals(0, me.onlineSessions.get(0)[1]);
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void theWorkStateToggleCannotGoOnlineBelowTheInsuranceBalance() {
        Account me = backend.signIn("13800000001");
        // 4.00 is refused by the server's balance check while 30 passes; the exact threshold is
        // not visible here.
        me.safeMoney = new BigDecimal("4.00");
        Activity hub = openHub();
        HomeListener home = new HomeListener();
        EventBus.getDefault().register(home);
        try {
            hub.findViewById(R.id.iv_wortime_check).performClick();
            // Taken straight after the click; because a refusal changes no text and sends no
            // event, the loading dialog hiding is the only sign that the request is finished.
            Dialog loading = ShadowDialog.getLatestDialog();
            Backend.await(() -> !loading.isShowing());
            assertEquals(0, me.startWork);
            assertTrue(me.onlineSessions.isEmpty());
            assertNull(home.data);
            assertEquals("忙碌", text(hub, R.id.tv_work));
            assertEquals("您当前账户余额不足以抵扣接单所扣除的费用，请前往充值", ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }

    /** The dialog shown last unless it is the loading indicator. */
    private static AlertDialog callDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading indicator is a plain Dialog, so this returns null while only it has been
        // shown.
        return dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    }

    @Test
    public void customerServiceDialsTheServersNumber() {
        backend.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so that confirming the dialog starts the dial intent without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity hub = openHub();
        // Clicks again on each poll because the service number arrives asynchronously; a click
        // made before it has loaded opens nothing.
        Backend.await(() -> {
            hub.findViewById(R.id.tv_service).performClick();
            return callDialog() != null;
        });
        AlertDialog dialog = callDialog();
        assertEquals("400-800-1234", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button dials the number shown in the message.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals("tel:400-800-1234", shadowOf(hub).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutTheServiceNumbersNoDialogOpens() {
        backend.signIn("13800000001");
        // With the server stopped, the service and police numbers never load.
        backend.server.stop();
        Activity hub = Robolectric.buildActivity(IndividualCenterActivity.class).setup().get();
        hub.findViewById(R.id.tv_service).performClick();
        // Lets the debounced click listeners take clicks again (they re-enable on the looper).
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.tv_police).performClick();
        assertNull(callDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void thePoliceListDialsTheChosenNumber() {
        backend.signIn("13800000001");
        Activity hub = openHub();
        Application app = RuntimeEnvironment.getApplication();
        Backend.await(() -> {
            hub.findViewById(R.id.tv_police).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        // A popup's content is not laid out here, so it is measured and laid out at 1080x1920 to
        // make the RecyclerView create its two rows.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        RecyclerView list = content.findViewById(R.id.rv_list);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("呼叫  122", ((TextView) second.findViewById(R.id.tv_phone)).getText().toString());
        // Clicking a row dials at once, with no confirmation dialog.
        second.performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals("tel:122", dial.getDataString());
    }

    @Test
    public void passengersRateFinishedOrdersOnceAndTheHubShowsTheAverage() {
        Account me = backend.signIn("13800000001");
        Store store = backend.server.store();
        for (String sn : new String[]{"R1", "R2", "R3"}) {
            Order order = new Order(sn);
            order.driverId = me.id;
            // R3 stays at status 4, so rating it is refused as unfinished.
            order.status = sn.equals("R3") ? 4 : 7;
            store.orders.put(sn, order);
        }
        assertTrue(backend.call("passenger/rate", "order_sn=R1&score=5").contains("\"code\":1"));
        assertTrue(backend.call("passenger/rate", "order_sn=R2&score=4").contains("\"code\":1"));
        // A second rating of R2 is refused, so its score of 1 does not count.
        assertTrue(backend.call("passenger/rate", "order_sn=R2&score=1").contains("订单已评价"));
        assertTrue(backend.call("passenger/rate", "order_sn=R3&score=1").contains("订单未完成"));

        AtomicReference<MineInfoBean> info = new AtomicReference<>();
        // Calls the presenter directly, without any screen, and captures the bean passed to its
        // success callback.
        new MinePresenter(RuntimeEnvironment.getApplication(), new MinePresenter.IMemberInfo() {
            @Override
            public void getInfoSuccess(MineInfoBean bean) {
                info.set(bean);
            }

            @Override
            public void getInfoFail(String message) {
            }
        }).getInfo();
        Backend.await(() -> info.get() != null);
        // (5 + 4) / 2 = 4.5 from the two accepted ratings; the count of "2" matches the two orders
        // of status 7.
        assertEquals(4.5f, info.get().getOrder_score(), 0.001f);
        assertEquals("2", info.get().getNormal_order_count());
    }
}
