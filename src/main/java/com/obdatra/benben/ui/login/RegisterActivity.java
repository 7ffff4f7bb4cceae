/*
 * Runs the registration form. Tapping the code button validates the phone and asks a presenter for
 * an SMS code of getCodeType's type; on success a countdown starts on the button. The confirm
 * button checks the phone and the code and then calls submit, which checks the password and the
 * agreement before registering. The agreement links fetch rule texts and open them in a web view
 * titled by mTitle. Subclasses reuse the form by overriding the layout, getIntentData, getCodeType
 * and submit, and mUnionId and mOpenId go along with each code request.
 */
package com.obdatra.benben.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.ui.mine.presenter.GetRulePresenter;
import com.obdatra.benben.utils.InputCheckUtil;
import com.obdatra.benben.utils.TimerUtil;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;

import razerdp.util.KeyboardUtils;

/**
 * 注册: a phone, its SMS code, a 6-12 letter/digit password and the ticked agreement make an
 * account; the driver then signs in on the login screen. The SMS code part serves the WeChat
 * bind screen too.
 */
public class RegisterActivity extends BaseActivity implements AccountPresenter.IGetVerifyCode,
        AccountPresenter.IRegister, GetRulePresenter.IGetRule {
    protected EditText edtPhone;
    protected EditText edtCode;
    private EditText edtPwd;
    private TextView tvCode;
    private ImageView ivArgument;
    /**
     * Two AccountPresenter instances, each built with a different callback interface, so code
     * replies and register replies arrive on separate callbacks.
     */
    private AccountPresenter mGetVerifyCodePresenter;
    private AccountPresenter mRegisterPresenter;
    private GetRulePresenter mGetRulePresenter;
    private TimerUtil mTimerUtil;
    /**
     * Flipped by each tap on iv_argument; submit refuses to register while it is false.
     */
    private boolean mAgreeArgument = false;
    private String mTitle;
    /** The WeChat account a bind code is for; empty when registering. */
    protected String mUnionId = "";
    protected String mOpenId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    /** The SMS code type (FusionType.getCodeType) asked for. */
    protected int getCodeType() {
        return FusionType.getCodeType.PHONE_REGISTER;
    }

    @Override
    protected void initViewsAndEvents() {
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPwd = findViewById(R.id.edt_pwd);
        tvCode = findViewById(R.id.tv_code);
        ivArgument = findViewById(R.id.iv_argument);
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
        mRegisterPresenter = new AccountPresenter(mActivity, (AccountPresenter.IRegister) this);
        mGetRulePresenter = new GetRulePresenter(mActivity, this);
        // Ids missing from a subclass's layout are skipped by the null check, so this one handler
        // serves both layouts.
        for (int id : new int[]{R.id.iv_back, R.id.tv_code, R.id.tv_sure, R.id.iv_argument,
                R.id.tv_user_registration_agreement, R.id.tv_user_privacy_agreement}) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this::onViewClicked);
            }
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                if (checkPhone()) {
                    mGetVerifyCodePresenter.getVerifyCode(phone(), getCodeType(), mUnionId, mOpenId);
                }
                break;
            case R.id.tv_sure:
                KeyboardUtils.close(this);
                if (checkPhone()) {
                    // The confirm path checks the phone, then the code, then hands off to submit;
                    // the password check lives in submit, so a subclass that replaces submit skips
                    // it.
                    if (StringUtils.isEmpty(code())) {
                        toast("请输入验证码");
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.iv_argument:
                mAgreeArgument = !mAgreeArgument;
                ivArgument.setImageResource(mAgreeArgument ? R.mipmap.ic_cancellation_select : R.mipmap.ic_cancellation_unselect);
                break;
            case R.id.tv_user_registration_agreement:
                mTitle = "用户协议";
                // mTitle is set before the request because getRuleSuccess reads it when the reply
                // arrives.
                mGetRulePresenter.getRule(3);
                break;
            case R.id.tv_user_privacy_agreement:
                mTitle = "隐私政策";
                mGetRulePresenter.getRule(4);
                break;
        }
    }

    /** Sends the form once the phone and code are filled in. */
    protected void submit() {
        String pwd = edtPwd.getText().toString().trim();
        // The password is trimmed first, so surrounding spaces don't count; for example, "abc12"
        // has 5 characters and is refused by the length test before isLetterDigit is asked.
        if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
            toast("请输入6~12位数字和字母密码");
            return;
        }
        if (!mAgreeArgument) {
            toast("请查看并同意隐私政策");
            return;
        }
        mRegisterPresenter.register(phone(), code(), pwd);
    }

    /**
     * Trimmed on every call, so validation and the request both see the same text without
     * surrounding spaces.
     */
    protected String phone() {
        return edtPhone.getText().toString().trim();
    }

    protected String code() {
        return edtCode.getText().toString().trim();
    }

    /**
     * Empty and malformed numbers get separate toasts; the method returns true only when both
     * checks pass.
     */
    private boolean checkPhone() {
        if (StringUtils.isEmpty(phone())) {
            toast("请输入手机号");
            return false;
        }
        if (!InputCheckUtil.checkPhoneNum(phone())) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
        // A new TimerUtil is made on tvCode for each success; onDestroy stops only the latest one.
        mTimerUtil = new TimerUtil(tvCode);
        mTimerUtil.timers();
        // If the reply's data carries a code field, it is filled into the code box so the user
        // need not type it.
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
        }
    }

    @Override
    public void registerSuccess(BaseResponseBean bean) {
        // Registering does not sign the user in; the screen closes and the user logs in from the
        // previous screen.
        toast("注册成功，请登录");
        finish();
    }

    @Override
    public void getRuleSuccess(BaseResponseBean bean) {
        BaseGoto.toWebView(mActivity, mTitle, JSONUtils.getNoteJson(bean.getData(), "content"), R.color.white, R.mipmap.ic_back_black, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown only if one was started, so it no longer updates tvCode once the
        // screen is gone.
        if (mTimerUtil != null) {
            mTimerUtil.onDestroy();
        }
    }
}
