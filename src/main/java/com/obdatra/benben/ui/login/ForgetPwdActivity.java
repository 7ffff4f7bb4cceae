/*
 * Lets a user reset a forgotten password by phone: the phone number is validated, a verification
 * code is requested, then the new password is submitted together with that code. Clicks funnel
 * through onViewClicked; getVerify and submit validate input locally and hand the request to their
 * presenter. The success callbacks either start the 60-second resend countdown, filling the code
 * field when the response carries one, or close the screen. The countdown timer is shared
 * lifecycle state that is cancelled before being replaced and again on destroy.
 */
package com.obdatra.benben.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.ui.mine.presenter.ModifyPwdPresenter;
import com.obdatra.benben.utils.InputCheckUtil;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;

import razerdp.util.KeyboardUtils;

public class ForgetPwdActivity extends BaseActivity implements AccountPresenter.IGetVerifyCode,
        ModifyPwdPresenter.IModifyPwd {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Created in initViewsAndEvents with this activity passed as its IGetVerifyCode callback.
     */
    private AccountPresenter mGetVerifyCodePresenter;
    private ModifyPwdPresenter mModifyPwdPresenter;
    /**
     * Resend countdown; null until the first code request succeeds, replaced on each later success
     * and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True while the password is shown as plain text; starts false to match the masked default.
     */
    private boolean mPasswordShowHint = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, this);
        mModifyPwdPresenter = new ModifyPwdPresenter(mActivity, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_watch, R.id.tv_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_watch:
                //展示或隐藏密码
                togglePasswordShown();
                break;
            case R.id.tv_code:
                getVerify();
                break;
            case R.id.tv_sure:
                // Hides the soft keyboard before validation, so it is gone whether or not the
                // request is sent.
                KeyboardUtils.close(this);
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns without a
     * request; for example, an empty phone field reports only the phone message even if code and
     * password are blank too. All three values are trimmed, so a password typed as " ab12c "
     * becomes "ab12c", length 5, and is rejected by the length check.
     */
    private void submit() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show(mActivity, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.show(mActivity, "请输入密码");
            return;
        }
        // Only a lower bound of 6 characters is checked in this method; the character rule is
        // whatever InputCheckUtil.isLetterDigit accepts.
        if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtil.show(mActivity, "请输入6~12位数字和字母密码");
            return;
        }
        mModifyPwdPresenter.resetPWD(pwd, phone, code, FusionType.getCodeType.PHONE_FORGET);
    }

    private void getVerify() {
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity, "请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            ToastUtil.show(mActivity, "请输入正确的手机号");
            return;
        }
        // Uses the same phone checks as submit, so no code is requested for a number that submit
        // would reject.
        mGetVerifyCodePresenter.getVerifyCode(phone, FusionType.getCodeType.PHONE_FORGET, "", "");
    }

    //隐藏或者展示密码
    private void togglePasswordShown() {
        if (mPasswordShowHint) {
            //隐藏密码
            mPasswordShowHint = false;
            ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text; the index comes from the trimmed text and so stays within the text length.
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());//调整光标在文字的尾部
        } else {
            //显示密码
            mPasswordShowHint = true;
            ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());//调整光标在文字的尾部
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not update tvCode after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // Any running countdown is cancelled first so two timers never write to tvCode at once, as
        // when a second success arrives before the first 60 seconds end.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        //倒计时
        mCountDownTimer = new CountDownTimer(1000 * 60L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setEnabled(false);
                // Integer division truncates, so 59400 ms left shows as "59s".
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText("重新获取");
            }
        };
        mCountDownTimer.start();
        // When the response data carries a non-empty "code" value, it is filled into the code
        // field so the user need not type it.
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }
    }

    @Override
    public void modifyPWDSuccess(BaseResponseBean bean) {
        // A successful reset simply closes this screen.
        finish();
    }
}
