/*
 * Tests that change the password by SMS code and the phone number with two SMS codes through the
 * account screens, then confirm each change by logging in again against the server. start turns
 * the intent that a screen launched last into a real activity, so multi-screen flows advance one
 * screen at a time. login drives AccountPresenter directly and reduces its callbacks, or a toast,
 * to "ok <phone>" or "error <message>". Both helpers are package-visible static methods, and
 * CancellationActivityTest reuses them.
 */
package com.obdatra.benben.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.obdatra.benben.Backend;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.Account;

/** Changing the password and the phone through the account screens and the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private static final String PHONE = "13800000001";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void passwordChangedBySmsCodeLogsInWithTheNewPassword() {
        backend.signIn(PHONE);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_account).performClick();
        Activity account = start(setting);
        account.findViewById(R.id.tv_modify_pwd).performClick();
        Activity first = start(account);
        first.findViewById(R.id.tv_code).performClick();
        EditText code = first.findViewById(R.id.edt_code);
        // The server's answer carries the code, and the screen fills in all six digits.
        Backend.await(() -> code.length() == 6);
        first.findViewById(R.id.tv_next).performClick();
        Activity second = start(first);

        ((EditText) second.findViewById(R.id.edt_pwd)).setText("abc12345");
        ((EditText) second.findViewById(R.id.edt_pwd_again)).setText("abc12346");
        second.findViewById(R.id.tv_sure).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());

        ((EditText) second.findViewById(R.id.edt_pwd_again)).setText("abc12345");
        second.findViewById(R.id.tv_sure).performClick();
        Backend.await(second::isFinishing);
        // Success closes the second step and the first step with it.
        assertTrue(first.isFinishing());
        assertEquals("ok " + PHONE, login(PHONE, "abc12345", null));
    }

    @Test
    public void phoneChangedWithBothCodesMovesTheLogin() {
        Account account = backend.signIn(PHONE);
        Activity first = Robolectric.buildActivity(ModifyPhoneFirstActivity.class).setup().get();
        EditText oldCode = first.findViewById(R.id.edt_code);
        // Typed before any code was sent, so the server refuses it and the first step must not
        // advance.
        oldCode.setText("000000");
        first.findViewById(R.id.tv_next).performClick();
        Backend.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(first).getNextStartedActivity());

        first.findViewById(R.id.tv_code).performClick();
        // Waits until the code that was sent has replaced the 000000 typed earlier.
        Backend.await(() -> !"000000".equals(oldCode.getText().toString()));
        first.findViewById(R.id.tv_next).performClick();
        Backend.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Activity second = start(first);
        ((EditText) second.findViewById(R.id.edt_phone)).setText("13900000002");
        second.findViewById(R.id.tv_code).performClick();
        EditText code = second.findViewById(R.id.edt_code);
        Backend.await(() -> code.length() == 6);
        second.findViewById(R.id.tv_sure).performClick();
        Backend.await(second::isFinishing);

        assertTrue(first.isFinishing());
        // The server's account, the stored user info and later logins must all move to the new
        // number.
        assertEquals("13900000002", account.mobile);
        UserInfo stored = AccountManger.getInstance(second).getUserInfo();
        assertEquals("13900000002", stored.getMobiles());
        assertEquals("ok 13900000002", login("13900000002", null, 3));
        // The old number no longer belongs to any account.
        assertEquals("error 该手机号未注册", login(PHONE, null, 3));
    }

    /** Opens the screen that this one started last. */
    static Activity start(Activity from) {
        // This consumes the intent, so a second call sees the next launch or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Building with the intent passes its extras to the new screen; the class is loaded
            // from the component name.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an assertion rather than as a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through AccountPresenter with the password, or else with an SMS code of codeType;
     * answers "ok" and the phone, or "error" and the server's message.
     */
    static String login(String mobile, String password, Integer codeType) {
        AtomicReference<String> result = new AtomicReference<>();
        // Clears earlier toasts so an old one is not taken as this login's error.
        ShadowToast.reset();
        AccountPresenter.ILogin listener = new AccountPresenter.ILogin() {
            @Override
            public void LoginSuccess(UserInfo data) {
                result.set("ok " + data.getMobiles());
            }

            @Override
            public void LoginError(int code, BaseResponseBean bean, Exception e, String msg) {
                result.set("error " + msg);
            }
        };
        AccountPresenter presenter = new AccountPresenter(RuntimeEnvironment.getApplication(), listener);
        if (password != null) {
            presenter.login(mobile, password);
        } else {
            // Requests a code first; its success callback reads "code" from the answer's data and
            // logs in with it, which relies on the server returning the code.
            new AccountPresenter(RuntimeEnvironment.getApplication(), (AccountPresenter.IGetVerifyCode) bean ->
                    presenter.codeLogin(mobile, JSONUtils.getNoteJson(bean.getData(), "code"), codeType))
                    .getVerifyCode(mobile, codeType, "", "");
            // A failed code request shows a toast instead of calling the login listener, so either
            // outcome ends the wait.
            Backend.await(() -> result.get() != null || ShadowToast.getTextOfLatestToast() != null);
            if (result.get() == null) {
                // For example, a cancelled account yields "error 该账户已注销".
                return "error " + ShadowToast.getTextOfLatestToast();
            }
        }
        Backend.await(() -> result.get() != null);
        return result.get();
    }
}
