/*
 * Drives the recharge, service-package purchase and payment screens under Robolectric against the
 * Backend rule, and checks the orders the server's Payments module records. Each test builds
 * screens, clicks views, waits with Backend.await for asynchronous answers, then reads toasts,
 * started intents and server state. The charge screen and buyPackage both end by finishing and
 * starting PayActivity with the order's extras, which startPay then opens. The Events subscriber
 * is registered on the default EventBus before each test and unregistered after it, so no
 * subscriber is left on the bus for the next test.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import server.Account;
import server.Payments;

@RunWith(RobolectricTestRunner.class)
public class RechargePayTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets a fresh rule instance
     * and its own server state.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The signed-in driver; the recharge test checks that its safeMoney stays zero after a
     * cancelled payment.
     */
    private Account driver;
    /**
     * Keeps posted events in order; the Alipay test expects exactly one EB_CHARGE_SUCCESS and the
     * recharge test none.
     */
    private final Events events = new Events();

    /** Collects the String events the screens post. */
    public static class Events {
        final List<String> posted = new ArrayList<>();

        /**
         * EventBus delivers each posted String here because of the annotation and the parameter
         * type.
         */
        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    @Before
    public void setUp() {
        // Signing in comes before any screen is built, so the screens in each test act for this
        // driver.
        driver = backend.signIn("13800000001");
        // Paired with the unregister in tearDown, so each test registers the subscriber exactly
        // once.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** Makes an app answer Alipay's link scheme, as an installed Alipay app does. */
    private static void installAlipay() {
        // Robolectric's package manager resolves only intents registered with it; registering this
        // view intent for the alipays scheme makes a lookup for it find an app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    private static void clickRow(RecyclerView list, int position) {
        // getChildAt indexes laid-out children, so the wait covers both the adapter holding the
        // row and the RecyclerView having a child view for it.
        Backend.await(() -> list.getAdapter().getItemCount() > position && list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    /** A click on a ButterKnife-bound view, whose debouncing is lifted on the next main-loop turn. */
    private static void click(View view) {
        view.performClick();
        // Runs every task queued on the main looper, including those the click handler posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Buys the package of this row on the service screen (after trying with none chosen). */
    private static Intent buyPackage(int position) {
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        RecyclerView list = service.findViewById(R.id.rv_list);
        // The service list is expected to hold three packages, so the positions the tests pass
        // range from 0 to 2.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        service.findViewById(R.id.tv_buy).performClick();
        // Buying with no row chosen only shows this toast; the screen stays open and the test can
        // go on to choose a row.
        assertEquals("请选择服务套餐", ShadowToast.getTextOfLatestToast());
        clickRow(list, position);
        service.findViewById(R.id.tv_buy).performClick();
        // The screen finishes once the order exists, and the intent it started is the pay
        // screen's.
        Backend.await(() -> service.isFinishing());
        return shadowOf(service).getNextStartedActivity();
    }

    /**
     * setup creates, starts and resumes the pay screen with the order extras from the given
     * intent.
     */
    private PayActivity startPay(Intent intent) {
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void rechargeCreatesAnUnpaidOrderThatNeitherWayPays() {
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView list = charge.findViewById(R.id.rv_list);
        // The charge screen lists four amounts; row 1 is the one the order checks below expect to
        // be 100.
        Backend.await(() -> list.getAdapter().getItemCount() == 4);

        // Confirming with no amount chosen toasts and must create no order on the server.
        charge.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.module(Payments.class).orders.isEmpty());

        clickRow(list, 1);
        // Choosing Alipay here is what the server records as payType 2.
        charge.findViewById(R.id.tv_alipay).performClick();
        charge.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> charge.isFinishing());
        Intent pay = shadowOf(charge).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The intent's order_sn extra is the key into the Payments module's orders map.
        Payments.PayOrder order = backend.server.module(Payments.class).orders.get(pay.getStringExtra("order_sn"));
        assertEquals("recharge", order.kind);
        assertEquals("100", order.money);
        assertEquals("2", order.payType);
        // surplus_time carries the order's deadline as the same number in text, which the pay
        // screen counts down to.
        assertEquals(String.valueOf(order.deadline), pay.getStringExtra("surplus_time"));

        PayActivity screen = startPay(pay);
        // The amount is shown with two decimals: the server's 100 becomes 100.00.
        assertEquals("100.00", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        assertNotEquals("00:00", ((TextView) screen.findViewById(R.id.tv_count_down)).getText().toString());
        // The first attempt, made before Alipay is chosen, only toasts that WeChat must be
        // installed.
        click(screen.findViewById(R.id.tv_pay));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());

        installAlipay();
        // With Alipay now resolvable, the chosen method reaches the stubbed PayTask; without
        // answerNextPaid its answer ends in the cancel toast.
        click(screen.findViewById(R.id.rl_alipay));
        click(screen.findViewById(R.id.tv_pay));
        Backend.await(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled payment keeps the screen open, leaves the order unpaid, credits nothing to
        // safeMoney and posts no event.
        assertFalse(screen.isFinishing());
        assertFalse(order.paid);
        assertEquals(0, BigDecimal.ZERO.compareTo(driver.safeMoney));
        assertTrue(events.posted.isEmpty());
    }

    @Test
    public void boughtPackagePaidByAlipayPostsChargeSuccess() {
        // Row 2 is the third package, which the server stores as item 3 priced 298.00.
        Intent pay = buyPackage(2);
        Payments.PayOrder order = backend.server.module(Payments.class).orders.get(pay.getStringExtra("order_sn"));
        assertEquals("service", order.kind);
        assertEquals("3", order.itemId);
        assertEquals("298.00", pay.getStringExtra("payable_money"));

        installAlipay();
        PayActivity screen = startPay(pay);
        click(screen.findViewById(R.id.rl_alipay));
        // Primes the stubbed PayTask so the payment that follows reports paid.
        PayTask.answerNextPaid();
        click(screen.findViewById(R.id.tv_pay));
        Backend.await(() -> screen.isFinishing());
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        // Success toasts, finishes the screen and posts EB_CHARGE_SUCCESS exactly once.
        assertEquals(List.of("EB_CHARGE_SUCCESS"), events.posted);
    }

    @Test
    public void anOrderPastItsDeadlineIsNotPaid() {
        Intent pay = buyPackage(0);
        Payments.PayOrder order = backend.server.module(Payments.class).orders.get(pay.getStringExtra("order_sn"));
        // The deadline moves one second into the past both on the server and in the intent, so the
        // screen and the server both treat the order as expired.
        order.deadline = System.currentTimeMillis() / 1000 - 1;
        pay.putExtra("surplus_time", String.valueOf(order.deadline));

        installAlipay();
        PayActivity screen = startPay(pay);
        // An expired deadline shows the countdown as 00:00 rather than a negative time.
        assertEquals("00:00", ((TextView) screen.findViewById(R.id.tv_count_down)).getText().toString());
        click(screen.findViewById(R.id.rl_alipay));
        // Clearing earlier toasts ensures the toast checked below comes from this pay attempt.
        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_pay));
        // The pay request shows a loading dialog; waiting for it to close waits for the server's
        // answer to be handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
        // The server refuses the expired order, and the screen stays open with the order unpaid.
        assertEquals("订单已超过支付时间", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(order.paid);
    }

    @Test
    public void aPaidWeChatAnswerOpensTheSuccessScreen() {
        PayActivity screen = startPay(buyPackage(1));
        // A new PayResp has errCode 0, WeChat's success code, so the open pay screen starts the
        // success screen and finishes.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(new PayResp());
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // type 1 marks a WeChat payment; the success-screen test passes 2 for Alipay.
        assertEquals(1, success.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void successScreenShowsTheMethodAndLeadsToTheServices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("type", 2);
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // With type 2, the payment method line reads Alipay payment.
        assertEquals("支付方式  支付宝支付", ((TextView) success.findViewById(R.id.tv_style)).getText().toString());
        // Choosing to see the services starts ServiceActivity and closes the success screen.
        click(success.findViewById(R.id.tv_see_service));
        assertEquals(ServiceActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }
}
