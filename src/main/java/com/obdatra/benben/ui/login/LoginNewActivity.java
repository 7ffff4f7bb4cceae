/*
 * Runs a phone login screen with two modes, password or SMS code, plus WeChat login, all gated on
 * an agreement toggle. Clicks reach onViewClicked, which switches modes, flips the agreement,
 * requests a code or a rules page, or validates input and hands it to an AccountPresenter; results
 * come back through the presenter callbacks implemented here. WeChat login sends an auth request,
 * and its result returns as a MessageEvent, goes to thirdLogin, and ends in thirdLoginSuccess or
 * thirdLoginFail. Both success paths store the user, refresh request headers, broadcast a login
 * event and leave for the main or certification screen.
 */
package com.obdatra.benben.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.ui.manage.model.WeChatLoginInfo;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.obdatra.benben.ui.mine.presenter.GetRulePresenter;
import com.obdatra.benben.utils.InputCheckUtil;
import com.obdatra.benben.utils.MessageEvent;
import com.obdatra.benben.utils.PlatformUtils;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.util.KeyboardUtils;

public class LoginNewActivity extends BaseActivity implements
        AccountPresenter.ILogin,
        AccountPresenter.IGetVerifyCode,
        GetRulePresenter.IGetRule,
        AccountPresenter.IThirdLogin {

    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_verify_login)
    TextView tvVerifyLogin;
    @BindView(R.id.iv_argument)
    ImageView ivArgument;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_user_registration_agreement)
    TextView tvUserRegistrationAgreement;
    @BindView(R.id.tv_user_privacy_agreement)
    TextView tvUserPrivacyAgreement;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;


    /**
     * Three AccountPresenter instances are built, each with this activity cast to a different
     * callback interface, so each one reports to a single set of callbacks.
     */
    private AccountPresenter mLoginPresenter;
    private AccountPresenter mGetVerifyCodePresenter;
    private GetRulePresenter mGetRulePresenter;
    private AccountPresenter mThridLoginPresenter;
    private boolean mPasswordShowHint = false; //输入密码 是否显示
    private boolean mAgreeArgument = false;    //用户协议是否同意
    private int mLoginType = 1;  // 1：密码登录   2：验证码登录
    /**
     * Started on each successful code request, and cancelled in onDestroy or when a newer code
     * arrives.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set in onViewClicked just before getRule, then read in getRuleSuccess as the page title, so
     * the title follows the page requested last.
     */
    private String mTitle;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.actviity_login_new;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; before this line the view fields are
        // null.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViewsAndEvents() {
        JPushInterface.setAliasAndTags(getApplicationContext(), "0", null, null);
        // The cast picks which callback interface the presenter receives, since this class
        // implements several.
        mLoginPresenter = new AccountPresenter(mActivity, (AccountPresenter.ILogin) this);
        mGetVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
        mGetRulePresenter = new GetRulePresenter(mActivity,this);
        mThridLoginPresenter = new AccountPresenter(mActivity, (AccountPresenter.IThirdLogin) this);
    }

    @OnClick({R.id.tv_login, R.id.tv_pwd_login, R.id.tv_verify_login, R.id.iv_wx_login, R.id.iv_watch,
            R.id.tv_code, R.id.iv_argument, R.id.tv_register_account, R.id.tv_forget_password,
            R.id.tv_user_registration_agreement, R.id.tv_user_privacy_agreement})
    public void onViewClicked(View view){
        // Only ids listed in @OnClick reach here, and an id with no case does nothing.
        switch (view.getId()){
            case R.id.tv_register_account:
                Goto.goRegister(mActivity);
                break;
            case R.id.tv_forget_password:
                Goto.goForgetPwd(mActivity);break;
            case R.id.iv_argument:
                //同意用户协议
                agreeArgument();break;
            case R.id.tv_pwd_login:
                //切换为验证码登录
                rlytCode.setVisibility(View.VISIBLE);
                tvVerifyLogin.setVisibility(View.VISIBLE);
                rlytPwd.setVisibility(View.GONE);
                tvPwdLogin.setVisibility(View.GONE);
                // mLoginType decides which field login validates and which presenter call it
                // makes, so it must change together with the visible input rows.
                mLoginType = 2;
                break;
            case R.id.tv_verify_login:
                //切换为密码登录
                rlytPwd.setVisibility(View.VISIBLE);
                tvPwdLogin.setVisibility(View.VISIBLE);
                rlytCode.setVisibility(View.GONE);
                tvVerifyLogin.setVisibility(View.GONE);
                mLoginType = 1;
                break;
            case R.id.tv_user_registration_agreement:
                //用户协议
                mTitle = "用户协议";
                // The number passed to getRule chooses the page; getRuleSuccess then opens
                // whatever content comes back under mTitle.
                mGetRulePresenter.getRule(3);
                break;
            case R.id.tv_user_privacy_agreement:
                //隐私政策
                mTitle = "隐私政策";
                mGetRulePresenter.getRule(4);
                break;
            case R.id.iv_wx_login:
                //微信登录
                if (!PlatformUtils.isWeixinAvilible(mActivity)) {
                    toast("您还没有安装微信");
                    return;
                }
                weChatLogin();break;
            case R.id.tv_code:
                //获取验证码接口
                getVerify();break;
            case R.id.tv_login:
                // 点击登录按钮
                KeyboardUtils.close(this);
                login();break;
            case R.id.iv_watch:
                //是否显示密码
                togglePasswordShown();
                break;
        }
    }

    /**
     * 点击登录按钮
     */
    private void login(){

        // Checks run in order and stop at the first failure with a toast: phone empty, phone
        // format, then the field of the current mode, then the agreement. For example, a phone
        // that passes checkPhoneNum with password "abc12" in password mode stops at the length
        // check, since 5 < 6, before the agreement is looked at.
        String phone = edtPhone.getText().toString().trim();
        String verifyCode  = edtCode.getText().toString().trim();
        String password = edtPwd.getText().toString().trim();
        if (StringUtils.isEmpty(phone)){
            ToastUtil.show(mActivity,"请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)){
            ToastUtil.show(mActivity,"请输入正确的手机号");
            return;
        }
        if(1 == mLoginType ){
            if (StringUtils.isEmpty(password)){
                ToastUtil.show(mActivity,"请输入密码");
                return;
            }else if (password.length()<6 || !InputCheckUtil.isLetterDigit(password)){
                ToastUtil.show(mActivity,"请输入6~12位数字和字母密码");
                return;
            }
        }else if (2 == mLoginType){
            // In code mode only emptiness of the code is checked here.
            if (StringUtils.isEmpty(verifyCode)){
                ToastUtil.show(mActivity,"请输入验证码");
                return;
            }
        }
        if (!mAgreeArgument) {
            toast("请查看并同意隐私政策");
            return;
        }
        // Nothing is returned here; the outcome arrives in LoginSuccess or LoginError.
        if (1 == mLoginType ) {
            mLoginPresenter.login(phone, password);
        }else if (2 == mLoginType){
            mLoginPresenter.codeLogin(phone, verifyCode, FusionType.getCodeType.PHONE_LOGIN);
        }
    }


    /**
     * 微信登录
     */
    private void weChatLogin(){
        // Same agreement gate as login, checked before WeChat is contacted.
        if (!mAgreeArgument) {
            ToastUtil.show(mActivity,"请查看并同意隐私政策");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-profile scope, and the state string is sent back
        // unchanged with WeChat's response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // Returns without a result; the authorization outcome later arrives as a MessageEvent
        // handled in MessageEventBus.
        api.sendReq(req);
    }

    /**
     * 是否同意用户协议
     */
    private void agreeArgument(){
        // Only this toggle changes mAgreeArgument, and the icon is updated to match on each flip.
        mAgreeArgument = !mAgreeArgument;
        if (mAgreeArgument) {
            ivArgument.setImageResource(R.mipmap.ic_cancellation_select);
        } else {
            ivArgument.setImageResource(R.mipmap.ic_cancellation_unselect);
        }
    }

    /**
     * 获取验证码接口
     */
    private void getVerify(){
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)){
            ToastUtil.show(mActivity,"请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)){
            ToastUtil.show(mActivity,"请输入正确的手机号");
            return;
        }

        // Uses the same phone checks as login; the last two arguments are passed empty.
        mGetVerifyCodePresenter.getVerifyCode(phone, FusionType.getCodeType.PHONE_LOGIN, "","");
    }

    /**
     * 密码是否显示
     */
    private void togglePasswordShown() {
        if (mPasswordShowHint) {
            mPasswordShowHint = false;
            ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the cursor at the trimmed length after the swap, so with "abc12  " the cursor
            // lands at 5, before the trailing spaces.
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());
        } else {
            mPasswordShowHint = true;
            ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
            // HideReturnsTransformationMethod shows the characters as plain text.
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edtPwd.setSelection(edtPwd.getText().toString().trim().length());
        }
    }


    @Override
    public void LoginSuccess(UserInfo data) {
        AccountManger.getInstance(mActivity).setUserInfo(data);
        // Headers are rebuilt after the user is stored, so later requests carry the logged-in
        // headers.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        // Posted as a plain String, so only subscribers that take a String receive it.
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        // A null user is still stored, but no screen is opened and this activity stays open.
        if (data != null) {
            // Certified 1 goes to the main screen; any other value opens certification with that
            // value and reason, and this activity finishes either way.
            if (1 == data.getCertified()) {
                Goto.goMain(mActivity);
                this.finish();
            } else {
                Goto.goAuth(mActivity, false, data.getCertified(), data.getReason());
                this.finish();
            }
        }
    }

    /**
     * No handling here, so a failed login leaves the screen as it is.
     */
    @Override
    public void LoginError(int code, BaseResponseBean responseinfo, Exception e, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer writes to tvCode after destroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(BaseResponseBean response) {
        // 60000 ms with 1000 ms ticks. The first tick comes right at start, so the label reads
        // "60s" and counts down. Integer division rounds down, so 59400 ms shows "59s". tvCode
        // stays disabled until onFinish. A countdown of an earlier code is stopped first.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setEnabled(false);
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText("重新获取");
            }
        };
        mCountDownTimer.start();
        // If the response data has a non-empty "code" field, it is filled into the code input.
        if(!StringUtils.isEmpty(JSONUtils.getNoteJson(response.getData(),"code"))){
            edtCode.setText(JSONUtils.getNoteJson(response.getData(),"code"));
        }
    }

    @Override
    public void getRuleSuccess(BaseResponseBean response) {
        // A null response opens nothing.
        if (response != null) {
            BaseGoto.toWebView(mActivity,mTitle, JSONUtils.getNoteJson(response.getData(),"content"),R.color.white,R.mipmap.ic_back_black,false);
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN; only events keyed as the WeChat login
     * result lead to a thirdLogin call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageEvent event) {
        //微信登录返回
        if (event.getKey() == "EVENT_TYPE_WECHAT_LOGIN") {
            // The event data must be a WeChatLoginInfo, or this cast throws.
            WeChatLoginInfo weChatLoginInfo = (WeChatLoginInfo) event.getData();
            mThridLoginPresenter.thirdLogin(weChatLoginInfo);
        }
    }

    @Override
    public void thirdLoginSuccess(UserInfo data) {
        AccountManger.getInstance(mActivity).setUserInfo(data);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        if (1 == data.getCertified()) {
            Goto.goMain(mActivity);
            this.finish();
        } else {
            // The second argument is true only for certified 0 or 2; for example, 3 gives false.
            Goto.goAuth(mActivity, data.getCertified() == 0 || data.getCertified() == 2, data.getCertified(), data.getReason());
            this.finish();
        }
    }

    @Override
    public void thirdLoginFail(int errorCode, WeChatLoginInfo info) {
        // -999 leads to phone binding with the WeChat unionid and openId; other codes, and -999
        // with a null info, do nothing here.
        if (errorCode == -999) {
            // 跳转绑定手机号
            if (info != null) {
                Goto.goWXLoginBindPhone(mActivity, info.getUnionid(), info.getOpenId());
            }

        }
    }
}
