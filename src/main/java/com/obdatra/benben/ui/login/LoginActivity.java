/*
 * Runs the login screen, which offers password login, SMS-code login and a WeChat authorization
 * request, all gated on an agreement toggle. Every click goes through onViewClicked, which
 * switches the visible panel and mLoginType, checks input, and passes requests to separate
 * presenters. Each presenter reports back through the interface this activity was given as.
 * Successful logins store the user, reset network headers, post a login event and choose the next
 * screen from the certification value. A WECHAT_LOGIN MessageEvent starts the third-party login.
 */
package com.obdatra.benben.ui.login;

import android.content.Intent;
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

public class LoginActivity extends BaseActivity implements AccountPresenter.ILogin, AccountPresenter.IGetVerifyCode,
		GetRulePresenter.IGetRule, AccountPresenter.IThirdLogin {

	@BindView(R.id.tv_user_registration_agreement)
	TextView tvUserRegistrationAgreement;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.edt_phone)
	EditText edtPhone;
	@BindView(R.id.tv_code)
	TextView tvCode;
	@BindView(R.id.edt_code)
	EditText edtCode;
	@BindView(R.id.rlyt_code)
	RelativeLayout rlytCode;
	@BindView(R.id.iv_watch)
	ImageView ivWatch;
	@BindView(R.id.edt_pwd)
	EditText edtPwd;
	@BindView(R.id.rlyt_pwd)
	RelativeLayout rlytPwd;
	@BindView(R.id.tv_forget_password)
	TextView tvForgetPassword;
	@BindView(R.id.view_top)
	View viewTop;
	@BindView(R.id.tv_register_account)
	TextView tvRegisterAccount;
	@BindView(R.id.tv_login)
	TextView tvLogin;
	@BindView(R.id.tv_verify_login)
	TextView tvVerifyLogin;
	@BindView(R.id.tv_pwd_login)
	TextView tvPwdLogin;
	@BindView(R.id.tv_user_privacy_agreement)
	TextView tvUserPrivacyAgreement;
	@BindView(R.id.iv_wx_login)
	ImageView ivWxLogin;
	@BindView(R.id.iv_argument)
	ImageView ivArgument;
	@BindView(R.id.tv_agree)
	TextView tvAgree;
	@BindView(R.id.llyt_agree)
	LinearLayout llytAgree;

	/**
	 * Title for the next agreement page; it is set before getRule so that getRuleSuccess can label
	 * the web view.
	 */
	private String mTitle;
	/**
	 * True while the password is shown as plain text.
	 */
	private boolean mPasswordShowHint = false;
	/**
	 * Starts false, so both login and WeChat login are refused until iv_argument has been tapped
	 * an odd number of times.
	 */
	private boolean mAgreeArgument = false;

	private AccountPresenter mLoginPresenter;
	private AccountPresenter mGetVerifyCodePresenter;
	private GetRulePresenter mGetRulePresenter;
	private AccountPresenter mThridLoginPresenter;
	//倒计时
	private CountDownTimer mCountDownTimer;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_login;
	}

	@Override
	protected void getIntentData(Intent in) {

	}

	@Override
	protected void initViewsAndEvents() {
		//别名
		JPushInterface.setAliasAndTags(getApplicationContext(), "0", null,
				null);
		// Each AccountPresenter receives this activity cast to a different callback interface,
		// which selects the callback that instance is built with.
		mLoginPresenter = new AccountPresenter(mActivity, (AccountPresenter.ILogin) this);
		mGetVerifyCodePresenter = new AccountPresenter(mActivity, (AccountPresenter.IGetVerifyCode) this);
		mGetRulePresenter = new GetRulePresenter(mActivity, this);
		mThridLoginPresenter = new AccountPresenter(mActivity, (AccountPresenter.IThirdLogin) this);
	}

	/**
	 * 登录类型：密码登录为1，验证码登录为2
	 */
	private int mLoginType = 1;

	/**
	 * Every listed id ends up here; the WeChat case returns early with a toast if WeChat is not
	 * installed.
	 */
	@OnClick({R.id.iv_watch, R.id.tv_code, R.id.tv_forget_password, R.id.tv_login, R.id.iv_wx_login,
			R.id.tv_verify_login, R.id.tv_pwd_login, R.id.tv_user_registration_agreement,
			R.id.tv_user_privacy_agreement, R.id.tv_register_account, R.id.iv_argument})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_watch:
				togglePasswordShown();
				break;
			case R.id.tv_code:
				getVerify();
				break;
			case R.id.tv_forget_password:
				Goto.goForgetPwd(mActivity);
				break;
			case R.id.tv_login:
				KeyboardUtils.close(this);
				login();
				break;
			case R.id.iv_wx_login:
				if (!PlatformUtils.isWeixinAvilible(mActivity)) {
					toast("您还没有安装微信");
					return;
				}
				weChatLogin();
				break;
			case R.id.iv_argument:
				agreeArgument();
				break;
			// tv_pwd_login shows the code panel and sets mLoginType to 2, and tv_verify_login
			// shows the password panel and sets it to 1. The label that stays visible is always
			// the one that switches back.
			case R.id.tv_pwd_login:
				rlytCode.setVisibility(View.VISIBLE);
				tvVerifyLogin.setVisibility(View.VISIBLE);
				rlytPwd.setVisibility(View.GONE);
				tvPwdLogin.setVisibility(View.GONE);
				mLoginType = 2;
				break;
			case R.id.tv_verify_login:
				rlytPwd.setVisibility(View.VISIBLE);
				tvPwdLogin.setVisibility(View.VISIBLE);
				rlytCode.setVisibility(View.GONE);
				tvVerifyLogin.setVisibility(View.GONE);
				mLoginType = 1;
				break;

			// mTitle must be assigned before the request, because the response handler reads it
			// when the rule arrives.
			case R.id.tv_user_registration_agreement:
				mTitle = "用户协议";
				mGetRulePresenter.getRule(3);
				break;
			case R.id.tv_user_privacy_agreement:
				mTitle = "隐私政策";
				mGetRulePresenter.getRule(4);
				break;
			case R.id.tv_register_account:
				Goto.goRegister(mActivity);
				break;
			default:
				break;
		}
	}

	/**
	 * Runs the checks in a fixed order: empty phone, phone format, the field for the current mode,
	 * then agreement. The first check that fails shows a toast and returns. Input is trimmed, so "
	 * abc123 " is sent as "abc123". In password mode, "abc12" (5 chars) fails the length test,
	 * while "abc123" passes it and still has to satisfy isLetterDigit. In code mode, only
	 * emptiness of the code is checked.
	 */
	private void login() {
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
		if (1 == mLoginType) {
			if (StringUtils.isEmpty(pwd)) {
				ToastUtil.show(mActivity, "请输入密码");
				return;
			}
			if (pwd.length() < 6 || !InputCheckUtil.isLetterDigit(pwd)) {
				ToastUtil.show(mActivity, "请输入6~12位数字和字母密码");
				return;
			}

		} else if (2 == mLoginType) {
			if (StringUtils.isEmpty(code)) {
				ToastUtil.show(mActivity, "请输入验证码");
				return;
			}
		}

		// Agreement is checked after the field checks, so input errors are reported first.
		if (!mAgreeArgument) {
			toast("请查看并同意隐私政策");
			return;
		}

		if (1 == mLoginType) {
			mLoginPresenter.login(phone, pwd);
		} else if (2 == mLoginType) {
			// PHONE_LOGIN is the same value getVerify sends with the code request.
			mLoginPresenter.codeLogin(phone, code, FusionType.getCodeType.PHONE_LOGIN);
		}
	}

	/**
	 * The agreement is checked again here because onViewClicked only tests whether WeChat is
	 * installed. The auth request is sent through the WeChat SDK, and its result is not returned
	 * to this method.
	 */
	private void weChatLogin() {
		if (!mAgreeArgument) {
			ToastUtil.show(mActivity, "请查看并同意隐私政策");
			return;
		}
		IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "wechat_sdk_demo_test";
		wxapi.sendReq(req);
	}

	/**
	 * Flips the agreement flag and swaps the icon to match: the select icon means agreed.
	 */
	private void agreeArgument() {
		//同意协议
		mAgreeArgument = !mAgreeArgument;
		if (mAgreeArgument) {
			ivArgument.setImageResource(R.mipmap.ic_cancellation_select);
		} else {
			ivArgument.setImageResource(R.mipmap.ic_cancellation_unselect);
		}
	}

	/**
	 * Uses the same phone checks as login but does not require the agreement; the two trailing
	 * arguments are passed as empty strings.
	 */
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
		mGetVerifyCodePresenter.getVerifyCode(phone, FusionType.getCodeType.PHONE_LOGIN, "", "");
	}

	/**
	 * Changing the transformation method moves the cursor, so setSelection places it at the
	 * trimmed text's length afterward.
	 */
	private void togglePasswordShown() {
		if (mPasswordShowHint) {
			//隐藏密码
			mPasswordShowHint = false;
			ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
			edtPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			edtPwd.setSelection(edtPwd.getText().toString().trim().length());
		} else {
			//显示密码
			mPasswordShowHint = true;
			ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
			edtPwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			edtPwd.setSelection(edtPwd.getText().toString().trim().length());
		}
	}

	/**
	 * Stores the user before rebuilding headers and posting EB_LOGIN_SUCCESS. If data is null,
	 * nothing navigates and the activity stays open.
	 */
	@Override
	public void LoginSuccess(UserInfo data) {
		AccountManger.getInstance(mActivity).setUserInfo(data);
		//重置请求头
		NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
		EventBus.getDefault().post("EB_LOGIN_SUCCESS");
		if (data != null) {
			// A certified value of 1 goes to the main screen; any other value, such as 0 or 2,
			// goes to goAuth with false and that value plus the reason. Both paths finish this
			// activity.
			if (1 == data.getCertified()) {
				Goto.goMain(mActivity);
				finish();

			} else {
				Goto.goAuth(mActivity, false, data.getCertified(), data.getReason());
				finish();
			}
		}
	}

	/**
	 * Cancelling the timer stops later ticks from writing to tvCode after the activity is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
	}

	/**
	 * Cancels any running countdown first, so that two timers never write to tvCode at once. The
	 * new timer runs 60000 ms with 1000 ms ticks. Each tick disables tvCode and shows the
	 * remaining whole seconds, counting down from about 60. onFinish re-enables it with the retry
	 * text.
	 */
	@Override
	public void onGetVerifyCodeSuccess(BaseResponseBean bean) {
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
		//开始倒计时
		mCountDownTimer = new CountDownTimer
				(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tvCode.setEnabled(false);
				tvCode.setText((millisUntilFinished / 1000) + "s");


			}

			@Override
			public void onFinish() {
				tvCode.setEnabled(true);
				tvCode.setText("重新获取");

			}
		}.start();
		//验证码处理
		if (!StringUtils.isEmpty(JSONUtils.getNoteJson(bean.getData(), "code"))) {
			edtCode.setText(JSONUtils.getNoteJson(bean.getData(), "code"));
		}
	}

	/**
	 * A null bean is ignored; otherwise the page opens with mTitle and the "content" field of the
	 * response data.
	 */
	@Override
	public void getRuleSuccess(BaseResponseBean bean) {
		if (bean != null) {
			BaseGoto.toWebView(mActivity, mTitle, JSONUtils.getNoteJson(bean.getData(), "content"), R.color.white, R.mipmap.ic_back_black, false);
		}
	}

	/**
	 * Runs on the main thread. For the WECHAT_LOGIN key, the event data is cast to WeChatLoginInfo
	 * and passed to the third-party login presenter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void MessageEventBus(MessageEvent event) {
		if (event.getKey() == "EVENT_TYPE_WECHAT_LOGIN") {
			mThridLoginPresenter.thirdLogin((WeChatLoginInfo) event.getData());
		}

	}

	/**
	 * Same steps as LoginSuccess, but without a null check on userInfo. Here goAuth's first
	 * argument is true for certified 0 or 2: certified 2 gives goAuth(true, 2, reason), and
	 * certified 3 gives goAuth(false, 3, reason).
	 */
	@Override
	public void thirdLoginSuccess(UserInfo userInfo) {
		AccountManger.getInstance(mActivity).setUserInfo(userInfo);
		NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
		EventBus.getDefault().post("EB_LOGIN_SUCCESS");
		if (1 == userInfo.getCertified()) {
			Goto.goMain(mActivity);
			finish();

		} else {
			Goto.goAuth(mActivity, 0 == userInfo.getCertified() || 2 == userInfo.getCertified(), userInfo.getCertified(), userInfo.getReason());
			finish();
		}
	}

	/**
	 * The bind-phone screen gets the unionid and openId from data; any other code, or a null data,
	 * does nothing.
	 */
	@Override
	public void thirdLoginFail(int code, WeChatLoginInfo data) {
		//未绑定手机号
		if (-999 == code && data != null) {
			Goto.goWXLoginBindPhone(mActivity, data.getUnionid(), data.getOpenId());
		}
	}

	/**
	 * Left empty, so a failed password or code login causes no action on this screen.
	 */
	@Override
	public void LoginError(int code, BaseResponseBean result, Exception e, String errmsg) {

	}
}
