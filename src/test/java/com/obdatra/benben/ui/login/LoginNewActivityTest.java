/*
 * Robolectric tests that drive the two login screens against the in-process server held by the
 * Backend rule. Each test seeds an account in the server's store, types into the screen's fields
 * and clicks views, then waits for a started activity, a toast or stored user info. The tests
 * cover the password, SMS-code and WeChat paths, plus input checks that stop a request from being
 * sent. click idles the main looper after each click, started polls until the screen has launched
 * something and then takes that intent, and weChatAuthorises hands a fresh WXEntryActivity the
 * response WeChat would send. Results are read back through AccountManger.getInstance and
 * NetSetting.getInstance as well as the server's Account objects.
 */
package com.obdatra.benben.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.core.NetSetting;
import com.obdatra.benben.Backend;
import com.obdatra.benben.NewMainActivity;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import server.Account;
import server.Accounts;

/** Signing in on the login screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    /**
     * The one phone number seeded here; it has 11 digits, and the bad-phone test cuts it to 10 to
     * fail the screen's check.
     */
    private static final String PHONE = "13800000002";

    /**
     * JUnit applies the rule around each test; its server field is where the tests seed accounts,
     * routes and bindings.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Sets the stored password hash to SHA-256 of "abc123" so the screens log in with that plain
     * text. In the tests below, certified 1 lands on the main screen, and 2 with a reason sends
     * the login to certification carrying that reason.
     */
    private Account driver(int certified, String reason) {
        Account a = backend.server.store().account(PHONE);
        a.passwordHash = Accounts.sha256("abc123");
        a.certified = certified;
        a.reason = reason;
        return a;
    }

    /**
     * Clicks and lets the main looper run: ButterKnife drops a click until the looper has run
     * after the one before.
     */
    public static void click(View view) {
        view.performClick();
        // Runs everything queued on the main looper, including whatever lets ButterKnife accept
        // the next click, so consecutive clicks are not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static Intent started(android.app.Activity screen) {
        // peek leaves the intent queued while polling; the get that follows removes it, so the
        // next call waits for a newer launch.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** What WeChat hands the app's WeChat entry screen after the user authorised a login. */
    public static void weChatAuthorises(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // The server turns this code into WeChat ids: in the tests below, "1" gives unionId "u-1"
        // and openId "o-1", and "7" gives "u-7".
        resp.code = code;
        // setup runs the whole lifecycle first, so onResp reaches a live activity as it would
        // after WeChat returns.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    private static void awaitToast(String text) {
        // Polls because the login answer arrives asynchronously; the toast text is the server's
        // message.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCertifiedDriverSignsInWithThePasswordAndLandsOnTheMainScreenWithTheToken() {
        Account account = driver(1, null);
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(screen, R.id.edt_phone, PHONE);
        type(screen, R.id.edt_pwd, "abc123");
        // iv_argument toggles the agreement tick; without the tick the login only shows the
        // privacy toast (see the bad-phone test).
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));

        assertEquals(NewMainActivity.class.getName(), started(screen).getComponent().getClassName());
        UserInfo user = AccountManger.getInstance(screen).getUserInfo();
        assertEquals(account.token, user.getToken());
        assertEquals(PHONE, user.getMobiles());
        // The token is also put into the shared request headers, so later requests carry the
        // session.
        assertEquals(account.token, NetSetting.getInstance().getHeaders().get("token"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOlderLoginScreenSignsInTheSameWay() {
        driver(1, null);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.edt_phone, PHONE);
        type(screen, R.id.edt_pwd, "abc123");
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));

        assertEquals(NewMainActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void theOlderLoginScreenSignsAWeChatAccountInWithItsSession() {
        Account account = driver(1, null);
        // Reads the private "wechat" map of the server's Accounts module by reflection and binds
        // unionId "u-7" to this account, so code "7" resolves to a bound driver.
        Map<String, Integer> weChat = ReflectionHelpers.getField(backend.server.module(Accounts.class), "wechat");
        weChat.put("u-7", account.id);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

        weChatAuthorises("7");

        assertEquals(NewMainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(account.token, NetSetting.getInstance().getHeaders().get("token"));
    }

    @Test
    public void theSmsCodeIsFilledInCountsDownAndSignsARejectedDriverInToCertification() {
        // Status 2 with a rejection reason; the assertions below expect both to be forwarded to
        // AuthActivity.
        driver(2, "照片模糊");
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Switches the screen to the SMS-code form that the rest of this test uses.
        click(screen.findViewById(R.id.tv_pwd_login));
        type(screen, R.id.edt_phone, PHONE);
        TextView code = screen.findViewById(R.id.tv_code);
        click(code);

        // The server's answer carries the code, and the screen fills it in; the wait ends once six
        // characters are present.
        Backend.await(() -> ((EditText) screen.findViewById(R.id.edt_code)).length() == 6);
        // Either 60 or 59 passes, depending on whether one countdown tick has already run.
        assertTrue(code.getText().toString().matches("(60|59)s"));
        assertFalse(code.isEnabled());
        // Advances the paused main looper's clock past the whole 60-second countdown, so the
        // button resets and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());

        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));
        Intent auth = started(screen);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(2, auth.getIntExtra("type", 0));
        assertEquals("照片模糊", auth.getStringExtra("reason"));
        // The default of true proves that the screen explicitly sent false.
        assertFalse(auth.getBooleanExtra("isEdit", true));
    }

    @Test
    public void theAgreementAndThePrivacyPolicyOpenAsPages() {
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_user_registration_agreement));
        Intent page = started(screen);
        assertEquals("用户协议", page.getStringExtra(QuickActivity.EXTRA_TITLE));
        assertTrue(page.getStringExtra(QuickActivity.EXTRA_CONTENT).contains("用户协议"));

        click(screen.findViewById(R.id.tv_user_privacy_agreement));
        page = started(screen);
        assertEquals("隐私政策", page.getStringExtra(QuickActivity.EXTRA_TITLE));
        assertTrue(page.getStringExtra(QuickActivity.EXTRA_CONTENT).contains("隐私政策"));
    }

    @Test
    public void weChatIsNotInstalledHereAndAnUnboundWeChatAccountIsSentToBindAPhone() {
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.iv_wx_login));
        // No WeChat app is installed under Robolectric, so the button only shows this toast and
        // nobody is signed in.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(AccountManger.getInstance(screen).getUserInfo());

        // No binding exists for "u-1", so the login is diverted to binding a phone with both ids,
        // and still nobody is signed in.
        weChatAuthorises("1");
        Intent bind = started(screen);
        assertEquals(WXLoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("u-1", bind.getStringExtra("unionId"));
        assertEquals("o-1", bind.getStringExtra("openId"));
        assertNull(AccountManger.getInstance(screen).getUserInfo());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSignsNobodyIn() {
        driver(1, null);
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(screen, R.id.edt_phone, PHONE);
        // One character off the seeded password.
        type(screen, R.id.edt_pwd, "abc124");
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));

        awaitToast("手机号或密码错误");
        assertNull(AccountManger.getInstance(screen).getUserInfo());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aBadPhoneOrAnUntickedAgreementSendsNothing() {
        driver(1, null);
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Ten digits, which the screen rejects before it sends anything.
        type(screen, R.id.edt_phone, "1380000000");
        type(screen, R.id.edt_pwd, "abc123");
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.edt_phone, PHONE);
        // The second click unticks the agreement ticked above, so the phone check now passes and
        // the agreement check fails.
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));
        assertEquals("请查看并同意隐私政策", ShadowToast.getTextOfLatestToast());
        // A request would show its loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCodeOtherThanTheOneSentIsRefused() {
        driver(1, null);
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_pwd_login));
        type(screen, R.id.edt_phone, PHONE);
        EditText code = screen.findViewById(R.id.edt_code);
        click(screen.findViewById(R.id.tv_code));
        Backend.await(() -> code.length() == 6);
        // Chooses a six-digit code that is certainly different from the one filled in, whichever
        // that was.
        code.setText("000000".contentEquals(code.getText()) ? "111111" : "000000");
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_login));

        awaitToast("验证码错误或已过期");
        // Same manager reached through the application context; a refused code must leave no user
        // stored.
        assertNull(AccountManger.getInstance(RuntimeEnvironment.getApplication()).getUserInfo());
    }
}
