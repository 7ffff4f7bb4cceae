/*
 * Tests the team, invitation, commission and contribution screens against data that team() builds
 * through the server: the signed-in driver invites driver B and passenger U, B invites passenger
 * V, and U has a paid 20.00 order that B drove. Each test opens one screen under Robolectric,
 * waits with Backend.await until the server's answer fills its labels or lists, then checks
 * counts, sums and empty views. The text and rows helpers read a label and a list's item count
 * from a screen's root view, so checks do not depend on layout.
 */
package com.obdatra.benben.ui.mine.activity;

import static com.obdatra.benben.ui.mine.activity.MyOrderScreensTest.rebindFirstRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import server.Account;
import server.Order;
import server.Team;

/**
 * The team, invitation, commission and contribution screens, with a driver (me) who invited a
 * driver and a passenger, and a passenger invited by that driver.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {
    @Rule
    public Backend backend = new Backend();

    private Account me;
    private Account driver;

    @Before
    public void team() {
        me = backend.signIn("13800000001");
        // The invite code ties each new account to its inviter; kind chooses between driver and
        // passenger.
        backend.call("invite/register", "code=" + me.inviteCode + "&mobile=13800000002&kind=driver&nickname=DriverB");
        backend.call("invite/register", "code=" + me.inviteCode + "&mobile=13800000003&kind=user&nickname=UserU");
        // B is looked up by mobile so that its own invite code and id can be used below.
        driver = backend.server.store().byMobile("13800000002");
        backend.call("invite/register", "code=" + driver.inviteCode + "&mobile=13800000004&kind=user&nickname=UserV");
        // The passenger U pays a 20.00 order that the driver B drove.
        Order order = new Order("SN1");
        order.driverId = driver.id;
        order.userMobile = "13800000003";
        order.status = 7;
        order.money = new BigDecimal("20.00");
        // paidTime is in epoch seconds and set to now, so the order falls on the current day,
        // inside the screens' opening range.
        order.paidTime = System.currentTimeMillis() / 1000;
        backend.server.store().orders.put(order.sn, order);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Counts adapter items rather than laid-out children, so it works before the list has been
        // laid out.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void myTeamCountsDirectAndIndirectMembers() {
        ContributionNewActivity screen = Robolectric.buildActivity(ContributionNewActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // All members are the three people below me at any depth: B and U directly, and V through
        // B.
        Backend.await(() -> text(root, R.id.tv_all).equals("全部人员(3)"));
        assertEquals("直推人数(2)", text(root, R.id.tv_direct));
        assertEquals("间推人数(1)", text(root, R.id.tv_interpenetration));
        assertEquals(3, rows(root, R.id.rvList));

        // Choosing indirect members leaves only V.
        root.findViewById(R.id.lin_interpenetration).performClick();
        Backend.await(() -> rows(root, R.id.rvList) == 1);

        // A keyword that matches nobody leaves the empty view.
        EditText search = root.findViewById(R.id.ed_search);
        // No nickname matches this keyword; the search runs on the IME search action, after which
        // the empty view shows.
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> root.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void invitedDriversAndUsersWithTheirCounts() {
        // The wallet's "recommend" opens the drivers and users I invited.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet's recommend entry opens the list of invitees.
        wallet.findViewById(R.id.tv_recommend).performClick();
        assertEquals(ContributionDriverActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        ContributionDriverActivity screen = Robolectric.buildActivity(ContributionDriverActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.tv_all_num).equals("共邀请1名司机，1名用户已使用"));
        assertEquals(1, rows(root, R.id.rv_driver));

        root.findViewById(R.id.rl_user).performClick();
        Backend.await(() -> text(root, R.id.tv_all_num).equals("共邀请1名用户，1名用户已使用"));
        assertEquals(1, rows(root, R.id.rv_user));

        // A driver row opens that driver's team.
        RecyclerView drivers = root.findViewById(R.id.rv_driver);
        // A RecyclerView that is not attached has no child views until it is measured and laid
        // out, so this creates row 0 for the click.
        drivers.measure(0, 0);
        drivers.layout(0, 0, 720, 1280);
        drivers.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContributionNewActivity.class.getName(), next.getComponent().getClassName());
        // The row passes B's id as a string in the id extra, which opens B's own team.
        assertEquals(String.valueOf(driver.id), next.getStringExtra("id"));
    }

    @Test
    public void usersInvitedByANamedDriver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContributionActivity.class)
                .putExtra("driver_id", String.valueOf(driver.id));
        ContributionActivity screen = Robolectric.buildActivity(ContributionActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // B invited only V, who has no paid order, so the label reads one invited and zero used.
        Backend.await(() -> text(root, R.id.tv_order_num).equals("共邀请1名用户，0名用户已使用"));
        assertEquals(1, rows(root, R.id.rv_list));
    }

    @Test
    public void commissionIncomeOfAnInvitedMembersPaidOrder() {
        CommitionSumActivity screen = Robolectric.buildActivity(CommitionSumActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The order counts for the driver who drove it and for the passenger who paid it: twice
        // the insurance fee 1.00 plus 5% information fee of 20.00.
        Backend.await(() -> text(root, R.id.tv_order_num).equals("2单"));
        assertEquals("4.00元", text(root, R.id.tv_money));
        assertEquals(1, rows(root, R.id.rv_list));
        // The inner list of a day row must keep exactly one divider after that row is bound a
        // second time, so rebinding does not stack dividers.
        assertEquals(1, nestedDividers(root));
    }

    /** The dividers of the first day's nested list once that row was bound a second time. */
    private static int nestedDividers(View root) {
        return ((RecyclerView) rebindFirstRow(root.findViewById(R.id.rv_list), 0).findViewById(R.id.rv_list)).getItemDecorationCount();
    }

    @Test
    public void aFailedPullUpOfTheCommissionIsAskedForAgain() {
        // Together with today's order these make eleven days; the first page shows ten, so the
        // eleventh can only arrive through a pull-up.
        for (int day = 1; day <= 10; day++) {
            Order earlier = new Order("SN1" + day);
            earlier.driverId = driver.id;
            earlier.userMobile = "13800000003";
            earlier.status = 7;
            earlier.money = new BigDecimal("20.00");
            // The L suffix keeps day × 86400 in long arithmetic before it is subtracted from the
            // seconds value.
            earlier.paidTime = System.currentTimeMillis() / 1000 - day * 86400L;
            backend.server.store().orders.put(earlier.sn, earlier);
        }
        CommitionSumActivity screen = Robolectric.buildActivity(CommitionSumActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> rows(root, R.id.rv_list) == 10);

        // The first load-more request on this route fails once; the list is expected to ask again
        // and reach all eleven days.
        backend.loadMoreFailingOnce(root.findViewById(R.id.rv_list), "v1/619612204fe89", Team.class);

        Backend.await(() -> rows(root, R.id.rv_list) == 11);
    }

    @Test
    public void anInviteeAnswerWithoutDataShowsTheEmptyView() {
        // A route that answers null gives the invitee request no data.
        backend.server.route("v1/6336a5e0c46d0", req -> null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContributionActivity.class)
                .putExtra("driver_id", String.valueOf(driver.id));
        ContributionActivity screen = Robolectric.buildActivity(ContributionActivity.class, intent).setup().get();

        Backend.await(() -> screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void contributionPointsAndAnEmptyRange() {
        // from 2 switches the commission screen to contribution figures: two people are counted
        // and the sum is 20.00, the money of the one paid order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitionSumActivity.class).putExtra("from", 2);
        CommitionSumActivity screen = Robolectric.buildActivity(CommitionSumActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        Backend.await(() -> text(root, R.id.tv_order_num).equals("2人"));
        assertEquals("20.00", text(root, R.id.tv_money));
        assertEquals(1, nestedDividers(root));

        // Picking two days in 2019 in the popup's calendar reloads a range with no orders, which
        // shows the empty layout and its no-data message.
        screen.findViewById(R.id.right_img).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CalendarView calendar = pop.findViewById(R.id.calendarView);
        calendar.selectDay(2019, 1, 1);
        calendar.selectDay(2019, 1, 2);
        Backend.await(() -> root.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(root, R.id.tv_no_data));
    }
}
