/*
 * Runs the registration, password-reset and WeChat phone-binding screens against the test server.
 * fillCode is shared by the register, reset and bind flows. Results are checked on screen through
 * toasts and finishing, and in the server's account store, where passwords are compared as sha256
 * hashes. The binding test then clears the stored user and signs in again with WeChat on the login
 * screen. It expects the same token in the account manager and in the network headers.
 */
package com.obdatra.benben.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.obdatra.benben.ui.login.LoginNewActivityTest.click;
import static com.obdatra.benben.ui.login.LoginNewActivityTest.weChatAuthorises;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.framwork.noHttp.core.NetSetting;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.Accounts;

/** Registering, resetting a forgotten password and binding a phone to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String PHONE = "13900000003";

    @Rule
    public Backend backend = new Backend();

    /** Asks for the SMS code and waits until the screen filled it in. */
    private static void fillCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(phone);
        click(screen.findViewById(R.id.tv_code));
        EditText code = screen.findViewById(R.id.edt_code);
        // Six characters is the full length of a served code; fewer means the code request has not
        // answered yet.
        Backend.await(() -> code.length() == 6);
    }

    @Test
    public void aNewDriverRegistersWithTheSmsCodeAndAPassword() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillCode(screen, PHONE);
        ((EditText) screen.findViewById(R.id.edt_pwd)).setText("pass88");
        click(screen.findViewById(R.id.iv_argument));
        click(screen.findViewById(R.id.tv_sure));

        Backend.await(screen::isFinishing);
        // The toast text is checked only after the screen finishes, so it is the one shown for the
        // successful registration.
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        Account account = backend.server.store().byMobile(PHONE);
        // The server stores only the sha256 of the password, so the expected value is hashed the
        // same way.
        assertEquals(Accounts.sha256("pass88"), account.passwordHash);
        // A newly registered account starts with certified at -1.
        assertEquals(-1, account.certified);
    }

    @Test
    public void aPhoneThatIsRegisteredAlreadyGetsNoRegistrationCode() {
        // The account exists on the server before the screen opens, so the code request for this
        // phone is refused.
        backend.server.store().account(PHONE);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(PHONE);
        click(screen.findViewById(R.id.tv_code));

        Backend.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // When the request is refused, no code is filled in.
        assertEquals(0, ((EditText) screen.findViewById(R.id.edt_code)).length());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Account account = backend.server.store().account(PHONE);
        account.passwordHash = Accounts.sha256("old111");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        fillCode(screen, PHONE);
        ((EditText) screen.findViewById(R.id.edt_pwd)).setText("new222");
        click(screen.findViewById(R.id.tv_sure));

        Backend.await(screen::isFinishing);
        assertEquals(Accounts.sha256("new222"), account.passwordHash);
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndKeepsThePassword() {
        Account account = backend.server.store().account(PHONE);
        account.passwordHash = Accounts.sha256("old111");
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_phone)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.edt_code)).setText("123456");
        ((EditText) screen.findViewById(R.id.edt_pwd)).setText("new222");
        // The code is typed by hand and was never requested, so the server holds no matching code
        // and rejects it.
        click(screen.findViewById(R.id.tv_sure));

        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast the screen stays open and the stored hash still matches the old
        // password.
        assertFalse(screen.isFinishing());
        assertEquals(Accounts.sha256("old111"), account.passwordHash);
    }

    @Test
    public void bindingAPhoneSignsTheWeChatAccountInAndItsNextWeChatLoginSucceeds() {
        // The ids end in the same 7 that weChatAuthorises gets below, so the later WeChat login
        // can be matched to this binding.
        Intent intent = new Intent().putExtra("unionId", "u-7").putExtra("openId", "o-7");
        WXLoginBindPhoneActivity bind = Robolectric.buildActivity(WXLoginBindPhoneActivity.class, intent).setup().get();
        fillCode(bind, PHONE);
        click(bind.findViewById(R.id.tv_sure));

        // peekNextStartedActivity waits without removing the intent, so getNextStartedActivity can
        // still read it on the next step.
        Backend.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent auth = shadowOf(bind).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // After binding, AuthActivity must be started with type -1.
        assertEquals(-1, auth.getIntExtra("type", 0));
        Account account = backend.server.store().byMobile(PHONE);
        // Binding signs the account in: the locally stored token equals the one the server holds.
        assertEquals(account.token, AccountManger.getInstance(bind).getUserInfo().getToken());

        // Clearing the stored user signs out, so the following WeChat login has to fetch the token
        // again.
        AccountManger.getInstance(bind).setUserInfo(null);
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        weChatAuthorises("7");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(account.token, AccountManger.getInstance(login).getUserInfo().getToken());
        // The token must also reach the network layer's headers, not only the stored user info.
        assertEquals(account.token, NetSetting.getInstance().getHeaders().get("token"));
    }
}
