/*
 * Reuses the registration form to bind a phone to a WeChat account. The extras set mUnionId and
 * mOpenId, code requests use PHONE_BIND, and confirming sends the phone, the code and the WeChat
 * ids to bindPhone instead of registering. A successful bind arrives as a login: the user info is
 * stored, the request headers are rebuilt, a login event is posted, and the user goes to the main
 * screen or to authentication.
 */
package com.obdatra.benben.ui.login;

import android.content.Intent;

import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.ui.mine.presenter.AccountPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.core.NetSetting;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录绑定手机号: a WeChat account (extras "unionId", "openId") that has no phone yet is bound
 * to one with an SMS code of type 5, which signs the driver in as a login does.
 */
public class WXLoginBindPhoneActivity extends RegisterActivity implements AccountPresenter.ILogin {
    private AccountPresenter mBindPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wx_bind_phone;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mUnionId = intent.getStringExtra("unionId");
        mOpenId = intent.getStringExtra("openId");
    }

    @Override
    protected int getCodeType() {
        return FusionType.getCodeType.PHONE_BIND;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Runs after super, so the inherited views and presenters already exist; this third
        // presenter delivers the bind reply through ILogin.
        mBindPresenter = new AccountPresenter(mActivity, (AccountPresenter.ILogin) this);
    }

    @Override
    protected void submit() {
        // Replaces the parent's submit entirely, so no password or agreement check runs before
        // binding.
        mBindPresenter.bindPhone(phone(), code(), mUnionId, mOpenId);
    }

    @Override
    public void LoginSuccess(UserInfo data) {
        AccountManger.getInstance(mActivity).setUserInfo(data);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        // A certified value of 1 goes straight to the main screen; any other value, for example 0,
        // opens authentication with that value and the reason.
        if (1 == data.getCertified()) {
            Goto.goMain(mActivity);
        } else {
            Goto.goAuth(mActivity, false, data.getCertified(), data.getReason());
        }
        finish();
    }

    @Override
    public void LoginError(int code, BaseResponseBean result, Exception e, String errmsg) {

    }
}
