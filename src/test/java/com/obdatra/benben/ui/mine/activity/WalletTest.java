/*
 * Tests the wallet, ledger, pay password, payout binding and withdrawal screens against the
 * Backend rule for one signed-in driver, whose commission, payPasswordHash and ledger entries the
 * tests set directly on the server's objects. Screens are opened through start, which keeps each
 * controller so that every screen is destroyed after the test. Multi-screen flows are followed by
 * handing each screen's next started intent to start. Asynchronous answers are awaited with
 * Backend.await, and lists are read through adapters without layout.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.presenter.BindPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import server.Account;
import server.Order;
import server.Store;
import server.Wallet;

/** The wallet, its ledger, the pay password, payout accounts and withdrawals, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Every controller started in the test, kept so destroyScreens can take each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private Account driver;

    @Before
    public void signIn() {
        // The driver whose server-side fields the tests set and check.
        driver = backend.signIn("13800000001");
    }

    @Test
    public void payPasswordIsSetThenChanged() {
        // flag 0 with an empty old password is the first-time path; the change path below passes
        // flag 1 with the old password.
        SettingWithdrawPwdFirstActivity first = start(SettingWithdrawPwdFirstActivity.class,
                new Intent().putExtra("flag", "0").putExtra("old", ""));
        // The same six digits on both pin screens set the password, and the server keeps only
        // Wallet.hash of it.
        enterTwice(first, "123456");
        Backend.await(first::isFinishing);
        assertEquals(Wallet.hash("123456"), driver.payPasswordHash);

        ModifyWithdrawPwdActivity modify = start(ModifyWithdrawPwdActivity.class, new Intent());
        // Filling the pin view submits without a button; once the server accepts the old password,
        // the set screen is started.
        this.<TextView>view(modify, R.id.piv_view).setText("123456");
        Intent next = awaitStarted(modify);
        assertEquals("1", next.getStringExtra("flag"));
        assertEquals("123456", next.getStringExtra("old"));
        // Finishing the new pin on both screens also finishes the modify screen.
        enterTwice(start(SettingWithdrawPwdFirstActivity.class, next), "654321");
        Backend.await(modify::isFinishing);
        assertEquals(Wallet.hash("654321"), driver.payPasswordHash);
    }

    @Test
    public void passwordsThatDifferOrAWrongOldOneGoNoFurther() {
        SettingWithdrawPwdSecondActivity second = start(SettingWithdrawPwdSecondActivity.class,
                new Intent().putExtra("pwd", "123456").putExtra("flag", "0").putExtra("old", ""));
        // A second pin that differs is refused at once on the client, with no server round trip.
        second.pivView.setText("123457");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());

        // With the hash of 123456 stored, the old password 000000 is rejected by the server.
        driver.payPasswordHash = Wallet.hash("123456");
        ModifyWithdrawPwdActivity modify = start(ModifyWithdrawPwdActivity.class, new Intent());
        this.<TextView>view(modify, R.id.piv_view).setText("000000");
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(modify).getNextStartedActivity());
        // A rejected pin clears the view for a new try.
        assertEquals("", this.<TextView>view(modify, R.id.piv_view).getText().toString());
    }

    @Test
    public void weChatAccountIsBoundWithItsUploadedCode() throws Exception {
        // type 1 is the WeChat account kind, the same value bindWeChat sends as account_type.
        BindActivity bind = start(BindActivity.class, new Intent().putExtra("type", 1).putExtra("isWithdraw", false));
        click(bind.tvCode);
        // Tapping tvCode fills edtCode after the server answers.
        Backend.await(() -> bind.edtCode.getText().length() > 0);
        File qr = File.createTempFile("qrcode", ".png");
        qr.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // The first four bytes of a PNG signature are enough for the picker, which is filled
            // directly with the file's path.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        bind.ivSelect.setStringList(List.of(qr.getAbsolutePath()));
        bind.edtName.setText("张三");
        click(bind.tvSubmit);
        Backend.await(bind::isFinishing);

        BindActivity again = start(BindActivity.class, new Intent().putExtra("type", 1).putExtra("isWithdraw", false));
        Backend.await(() -> again.edtName.getText().length() > 0);
        assertEquals("张三", again.edtName.getText().toString());
        // After the upload the server keeps a URL, which the reopened screen shows instead of the
        // local path.
        assertTrue(again.ivSelect.getSelectsImageList().get(0).startsWith("http"));
    }

    @Test
    public void aBankCardIsBoundFromTheWallet() {
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.tv_bind));
        // Each screen is built from the intent the previous one started, following wallet, then
        // account choice, then bank card.
        BindSelectActivity select = start(BindSelectActivity.class, shadowOf(wallet).getNextStartedActivity());
        click(select.findViewById(R.id.tv_bank));
        BindBankActivity bank = start(BindBankActivity.class, shadowOf(select).getNextStartedActivity());
        this.<TextView>view(bank, R.id.edt_name).setText("张三");
        this.<TextView>view(bank, R.id.edt_card).setText("6222020200112233445");
        click(bank.findViewById(R.id.tv_submit));
        Backend.await(bank::isFinishing);

        // Reopened without extras, the bank screen loads the bound card from the server.
        BindBankActivity again = start(BindBankActivity.class, new Intent());
        Backend.await(() -> this.<TextView>view(again, R.id.edt_card).getText().length() > 0);
        assertEquals("6222020200112233445", this.<TextView>view(again, R.id.edt_card).getText().toString());
    }

    @Test
    public void withdrawalToTheBoundAccountDebitsTheBalanceAndWaitsForReview() {
        // Type 1 credit of 100 raises commission to 100.
        credit(1, "100", null);
        driver.payPasswordHash = Wallet.hash("123456");
        bindWeChat();
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        // The balance and the single ledger row both come from the server.
        Backend.await(() -> wallet.tvMoney.getText().length() > 0 && count(wallet.rvList) == 1);
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(wallet.tvMoney.getText().toString())));

        click(wallet.tvWithdraw);
        WithDrawActivity withdraw = start(WithDrawActivity.class, shadowOf(wallet).getNextStartedActivity());
        // The rule line quotes the handling fee percentage from Wallet.HANDLING_FEE.
        assertEquals("提现收取" + Wallet.HANDLING_FEE + "%的手续费", withdraw.tvRule.getText().toString());
        // The rule dialog shows only after its text arrives, so the tap repeats until a dialog is
        // showing; click idles the looper so each repeated tap is accepted.
        Backend.await(() -> {
            click(withdraw.tvRule);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().dismiss();
        withdraw.etMoney.setText("30");
        // Withdrawing 30 with a password set and WeChat bound leads to the pin screen with the
        // account type and the amount.
        click(withdraw.tvWithdraw);
        Intent input = awaitStarted(withdraw);
        assertEquals(1, input.getIntExtra("type", 0));
        assertEquals("30", input.getStringExtra("money"));

        InputPayPwdActivity pay = start(InputPayPwdActivity.class, input);
        this.<TextView>view(pay, R.id.piv_view).setText("123456");
        // The correct pin debits 100 − 30 = 70 from commission and finishes both the pin and the
        // withdraw screens.
        Backend.await(pay::isFinishing);
        assertEquals(0, new BigDecimal("70").compareTo(driver.commission));
        assertTrue(withdraw.isFinishing());
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(WithDrawSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("提现金额：30元", start(WithDrawSuccessActivity.class, success).tvMoney.getText().toString());
        // The wallet, still open, refreshes to two ledger rows and a balance of 70.
        Backend.await(() -> count(wallet.rvList) == 2
                && new BigDecimal("70").compareTo(new BigDecimal(wallet.tvMoney.getText().toString())) == 0);

        WithDrawListActivity list = start(WithDrawListActivity.class, new Intent());
        Backend.await(() -> count(list.rvList) == 1);
        View row = row(list.rvList);
        // The new withdrawal is listed as not yet reviewed, with its amount negated and shown with
        // two decimals.
        assertEquals("未审核", this.<TextView>view(row, R.id.tv_status).getText().toString());
        assertEquals("-30.00", this.<TextView>view(row, R.id.tv_num).getText().toString());
    }

    @Test
    public void anAmountOfZeroOrAboveTheBalanceIsRefusedBeforeAnyRequest() {
        // The balance comes from the money extra, so these checks need nothing from the server.
        WithDrawActivity withdraw = start(WithDrawActivity.class,
                new Intent().putExtra("money", "100.00").putExtra("fee", "1"));
        // Against a balance of 100.00, both 0 and 100.01 are refused with toasts, and no screen is
        // started.
        withdraw.etMoney.setText("0");
        click(withdraw.tvWithdraw);
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        withdraw.etMoney.setText("100.01");
        click(withdraw.tvWithdraw);
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void withoutAPayPasswordOrABoundAccountTheWithdrawalLeadsToSettingThemUp() {
        // The balance covers the amount but no pay password is set, so the first withdrawal leads
        // to setting one with flag 0.
        driver.commission = new BigDecimal("100");
        WithDrawActivity withdraw = start(WithDrawActivity.class,
                new Intent().putExtra("money", "100.00").putExtra("fee", "1"));
        withdraw.etMoney.setText("10");
        click(withdraw.tvWithdraw);
        Intent setPwd = awaitStarted(withdraw);
        assertEquals(SettingWithdrawPwdFirstActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals("0", setPwd.getStringExtra("flag"));

        // With a password and no bound account, the default WeChat method leads to binding type 1,
        // flagged as coming from a withdrawal.
        driver.payPasswordHash = Wallet.hash("123456");
        click(withdraw.tvWithdraw);
        Intent bind = awaitStarted(withdraw);
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(1, bind.getIntExtra("type", 0));
        assertTrue(bind.getBooleanExtra("isWithdraw", false));

        // rlBankpay switches the method to bank card, so the same tap now leads to binding a card.
        click(withdraw.rlBankpay);
        click(withdraw.tvWithdraw);
        assertEquals(BindBankActivity.class.getName(), awaitStarted(withdraw).getComponent().getClassName());
    }

    @Test
    public void theServerRefusesAWrongPayPasswordAndAnAmountAboveTheBalance() {
        credit(1, "100", null);
        driver.payPasswordHash = Wallet.hash("123456");
        bindWeChat();
        InputPayPwdActivity pay = start(InputPayPwdActivity.class, new Intent().putExtra("type", 1).putExtra("money", "30"));
        // A wrong pin is refused by the server and the view is cleared.
        this.<TextView>view(pay, R.id.piv_view).setText("000000");
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", this.<TextView>view(pay, R.id.piv_view).getText().toString());

        // 100.01 gets past the client, but the server refuses it: commission stays 100 and the
        // ledger still holds only the first credit.
        InputPayPwdActivity tooMuch = start(InputPayPwdActivity.class, new Intent().putExtra("type", 1).putExtra("money", "100.01"));
        this.<TextView>view(tooMuch, R.id.piv_view).setText("123456");
        Backend.await(() -> "提现金额不能大于账户余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("100").compareTo(driver.commission));
        assertEquals(1, backend.server.store().ledger.size());
        assertFalse(tooMuch.isFinishing());
    }

    @Test
    public void theLedgerIsListedByChangeTypeAndDateRange() {
        // An order named by a ledger entry's sn lets the income row show that order's passenger
        // nickname.
        Order order = new Order("SN1");
        order.userNickname = "李四";
        backend.server.store().orders.put(order.sn, order);
        // Change types 1 to 4 for 50, −10, −20 and 99; credit leaves the type 4 amount out of
        // commission.
        credit(1, "50", "SN1");
        credit(2, "-10", null);
        credit(3, "-20", null);
        credit(4, "99", null);
        // An entry of another driver, which none of this driver's lists may show.
        backend.server.store().ledger.add(new Store.Entry(driver.id + 1, 1, new BigDecimal("7"), "他人"));

        MoneyListActivity list = start(MoneyListActivity.class, new Intent().putExtra("type", 0));
        // Three rows, type 4 not among them, with a net of 50 − 10 − 20 = 20.00.
        Backend.await(() -> count(tab(list, R.id.rv_list)) == 3);
        assertEquals("1", this.<TextView>view(list, R.id.tv_order).getText().toString());
        assertEquals("20.00", this.<TextView>view(list, R.id.tv_num).getText().toString());

        click(list.findViewById(R.id.tv_income));
        Backend.await(() -> count(tab(list, R.id.rv_list)) == 1);
        // The income title joins its label with the nickname from the order the entry names.
        assertEquals("收入 李四", this.<TextView>view(row(tab(list, R.id.rv_list)), R.id.tv_title).getText().toString());

        click(list.findViewById(R.id.tv_expense));
        Backend.await(() -> count(tab(list, R.id.rv_list)) == 2);
        // The expenses sum to −10 − 20 = −30.00.
        assertEquals("-30.00", this.<TextView>view(list, R.id.tv_num).getText().toString());

        // A past range shows the empty layout; a range of today alone brings back the two expense
        // rows, as the expense tab is still selected.
        pickRange(list, 2024, 1, 1, 2024, 1, 2);
        Backend.await(() -> tab(list, R.id.empty_layout).getVisibility() == View.VISIBLE);
        java.util.Calendar today = java.util.Calendar.getInstance();
        int y = today.get(java.util.Calendar.YEAR);
        // Calendar months count from 0, while the picker takes months from 1.
        int m = today.get(java.util.Calendar.MONTH) + 1;
        int d = today.get(java.util.Calendar.DAY_OF_MONTH);
        pickRange(list, y, m, d, y, m, d);
        Backend.await(() -> count(tab(list, R.id.rv_list)) == 2);
    }

    @Test
    public void aFailedPullUpOfEachLedgerListIsAskedForAgain() {
        // Eleven entries, so a first page of ten leaves one for the pull-up.
        for (int i = 0; i < 11; i++) {
            credit(3, "-1", null);
        }
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        // The same failing-once pull-up is checked on the wallet, withdrawal and ledger lists.
        pullUpAfterAFailure(wallet.rvList);
        WithDrawListActivity withdrawals = start(WithDrawListActivity.class, new Intent());
        pullUpAfterAFailure(withdrawals.rvList);
        MoneyListActivity ledger = start(MoneyListActivity.class, new Intent().putExtra("type", 0));
        pullUpAfterAFailure(tab(ledger, R.id.rv_list));
    }

    private void pullUpAfterAFailure(RecyclerView list) {
        Backend.await(() -> count(list) == 10);
        // The first load-more on this route fails once, and the list must ask again to reach the
        // eleventh row.
        backend.loadMoreFailingOnce(list, "v1/5cc45422e5c87", Wallet.class);
        Backend.await(() -> count(list) == 11);
    }

    @Test
    public void aRuleWithoutTheWithdrawalDaysStillOpens() {
        // A rule answer with only a title and content must still open the dialog.
        backend.server.route("v1/5d63befcb25d9", req -> Map.of("title", "提现规则", "content", "<p>规则</p>"));
        WithDrawActivity withdraw = start(WithDrawActivity.class,
                new Intent().putExtra("money", "100.00").putExtra("fee", "1"));
        Backend.await(() -> {
            click(withdraw.tvRule);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    /**
     * Adds a ledger entry for the driver and, except for change type 4, adds its money to
     * commission.
     */
    private void credit(int changeType, String money, String sn) {
        Store.Entry e = new Store.Entry(driver.id, changeType, new BigDecimal(money), "");
        e.sn = sn;
        backend.server.store().ledger.add(e);
        if (changeType != 4) {
            driver.commission = driver.commission.add(e.money);
        }
    }

    private void bindWeChat() {
        AtomicBoolean bound = new AtomicBoolean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("true_name", "张三");
        params.put("qrcode", "http://127.0.0.1/qr.png");
        params.put("account_type", 1);
        // Binds through the presenter without any screen; its callback sets the flag that the wait
        // polls.
        new BindPresenter(RuntimeEnvironment.getApplication(), (BindPresenter.IBind) b -> bound.set(true)).bind(params);
        Backend.await(bound::get);
    }

    private void enterTwice(SettingWithdrawPwdFirstActivity first, String pwd) {
        first.pivView.setText(pwd);
        // The first pin screen starts the second with the entered pin in its pwd extra.
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(pwd, second.getStringExtra("pwd"));
        start(SettingWithdrawPwdSecondActivity.class, second).pivView.setText(pwd);
    }

    private void pickRange(MoneyListActivity list, int y1, int m1, int d1, int y2, int m2, int d2) {
        click(list.findViewById(R.id.right_img));
        // mPopup is the screen's date popup; its calendar takes a start day and then an end day.
        CalendarView calendar = list.mPopup.getContentView().findViewById(R.id.calendarView);
        calendar.selectDay(y1, m1, d1);
        calendar.selectDay(y2, m2, d2);
    }

    private static <T extends View> T tab(MoneyListActivity list, int id) {
        // The lists live in the fragment shown in fl_container, not in the activity's own layout.
        return list.getSupportFragmentManager().findFragmentById(R.id.fl_container).requireView().findViewById(id);
    }

    /** A tap; the looper then runs, as ButterKnife's debounced clicks are only taken again after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Every screen of the test goes, so none stays on the event bus for the next test. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            // Pause, stop and destroy run in lifecycle order, so each screen's teardown runs.
            controller.pause().stop().destroy();
        }
    }

    private static Intent awaitStarted(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in the reference instead of being fetched again.
        Backend.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        return next.get();
    }

    private static int count(RecyclerView rv) {
        // A hidden list, or one without an adapter, counts as empty, so a wait on a count also
        // waits for the list to be shown.
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    /** The first row as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // Creates and binds a holder for row 0 through the adapter, which works without layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private <T extends View> T view(View parent, int id) {
        return parent.findViewById(id);
    }
}
