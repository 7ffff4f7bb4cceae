/*
 * Each public request rebuilds the shared requestInfo from BaseRequestInfo, fills its parameters
 * and hands it to send, which posts it and routes the reply. The three sign-in requests end in
 * sendLogin, so success parses data into UserInfo and failure goes to LoginError. The other
 * requests pass their raw reply to their callback and report nothing on failure beyond the shown
 * message.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.benben.ui.manage.model.WeChatLoginInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.ToastUtil;

/**
 * Sign-in and SMS codes: password, code and WeChat login, register, binding a phone to WeChat.
 * Each constructor takes the one callback its requests report to; a failure shows the server's
 * message. A login answers the signed-in UserInfo with its token.
 */
public class AccountPresenter extends BasePresenter {
    /**
     * Only the field for the constructor used is set and the others stay null. A request whose
     * callback was not given throws NullPointerException when its reply arrives.
     */
    private ILogin mILogin;
    private IGetVerifyCode mIGetVerifyCode;
    private IThirdLogin mIThirdLogin;
    private IVerifyCode mIVerifyCode;
    private IRegister mIRegister;

    public AccountPresenter(Context context, ILogin login) {
        super(context);
        mILogin = login;
    }

    public AccountPresenter(Context context, IGetVerifyCode getVerifyCode) {
        super(context);
        mIGetVerifyCode = getVerifyCode;
    }

    public AccountPresenter(Context context, IThirdLogin thirdLogin) {
        super(context);
        mIThirdLogin = thirdLogin;
    }

    public AccountPresenter(Context context, IVerifyCode verifyCode) {
        super(context);
        mIVerifyCode = verifyCode;
    }

    public AccountPresenter(Context context, IRegister register) {
        super(context);
        mIRegister = register;
    }

    /**
     * login, codeLogin and bindPhone all finish in sendLogin, so they need a presenter built with
     * ILogin.
     */
    public void login(String mobile, String password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78dca45ebc1", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("password", password);
        sendLogin();
    }

    /**
     * type is sent as given; this answers through the same ILogin callbacks as a password login.
     */
    public void codeLogin(String mobile, String code, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78dd4ac2fe4", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        sendLogin();
    }

    /** Binds the phone to the WeChat account and signs in like a login. */
    public void bindPhone(String mobile, String code, String unionid, String openid) {
        // unionid and openid identify the WeChat account, as in thirdLogin; the WeChatLoginInfo
        // handed to thirdLoginFail holds both for this call.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d7757d5b6ec4", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("unionid", unionid);
        requestInfo.put("openid", openid);
        sendLogin();
    }

    /**
     * Sends an SMS code of the type (FusionType.getCodeType); the reply's data carries "code".
     * A code for binding WeChat names the WeChat account.
     */
    public void getVerifyCode(String mobile, int type, String unionid, String openid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5c78dbfd977cf", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("type", type);
        requestInfo.put("unionid", unionid);
        requestInfo.put("openid", openid);
        // No Failure is given, so a failed code request only shows the message and IGetVerifyCode
        // hears nothing.
        send(bean -> mIGetVerifyCode.onGetVerifyCodeSuccess(bean), null);
    }

    /** Checks (and uses up) an SMS code of the type. */
    public void verifyCode(String mobile, String code, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6c91d6a2c5b", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        // Like getVerifyCode, only success reaches the callback, with the raw reply.
        send(bean -> mIVerifyCode.verifyCodeSuccess(bean), null);
    }

    public void register(String mobile, String code, String password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cad9f63e4f94", false);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("password", password);
        // The reply goes to registerSuccess unparsed, unlike the sign-in requests.
        send(bean -> mIRegister.registerSuccess(bean), null);
    }

    /** Signs in with WeChat; code -999 means no phone is bound to it yet. */
    public void thirdLogin(WeChatLoginInfo info) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d7757d28d076", false);
        requestInfo.put("unionid", info.getUnionid());
        requestInfo.put("openid", info.getOpenId());
        // Any failure code, not only -999, reaches thirdLoginFail with the same info, so the
        // caller decides by code and can reuse info for bindPhone.
        send(bean -> mIThirdLogin.thirdLoginSuccess(user(bean)),
                (code, bean, e, msg) -> mIThirdLogin.thirdLoginFail(code, info));
    }

    private void sendLogin() {
        // The code, reply, exception and message pass unchanged from send to LoginError.
        send(bean -> mILogin.LoginSuccess(user(bean)), (code, bean, e, msg) -> mILogin.LoginError(code, bean, e, msg));
    }

    private static UserInfo user(BaseResponseBean bean) {
        // Parses the reply's data string as JSON into UserInfo; it is static because it uses no
        // presenter state.
        return JSONUtils.jsonString2Bean(bean.getData(), UserInfo.class);
    }

    private void send(Success success, Failure failure) {
        // post sends the requestInfo built just before. The listener maps its two outcomes onto
        // the Success and, if given, Failure lambdas.
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                success.on(result);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // The toast comes first, for every failure, whether or not a Failure is given, so
                // a caller's own error handler should not show the same message again.
                ToastUtil.show(context, msg);
                if (failure != null) {
                    failure.on(code, bean, e, msg);
                }
            }
        });
    }

    /**
     * Success and Failure take the lambdas of send; each public request maps them onto one method
     * of its callback interface.
     */
    private interface Success {
        void on(BaseResponseBean bean);
    }

    private interface Failure {
        void on(int code, BaseResponseBean bean, Exception e, String msg);
    }

    public interface ILogin {
        void LoginSuccess(UserInfo data);

        void LoginError(int code, BaseResponseBean result, Exception e, String errmsg);
    }

    public interface IGetVerifyCode {
        void onGetVerifyCodeSuccess(BaseResponseBean bean);
    }

    public interface IThirdLogin {
        void thirdLoginSuccess(UserInfo userInfo);

        void thirdLoginFail(int code, WeChatLoginInfo data);
    }

    public interface IVerifyCode {
        void verifyCodeSuccess(BaseResponseBean bean);
    }

    public interface IRegister {
        void registerSuccess(BaseResponseBean bean);
    }
}
