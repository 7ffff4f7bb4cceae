/*
 * Three requests share this presenter's requestInfo. getBind fetches the account of one type and
 * parses data into BindAccountBean. bind sends the caller's params to save an account, and
 * withdraw moves money with the pay password. Each request rebuilds requestInfo before posting,
 * and its reply reaches only the listener of the matching constructor, so one instance serves one
 * of the three requests.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.BindAccountBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;

/**
 * The payout accounts (account_type 1 WeChat, 2 Alipay, 3 bank card) and the withdrawal to one of
 * them. Each constructor sets the one listener its request reports to.
 */
public class BindPresenter extends BasePresenter {
    /**
     * Two of these stay null on any instance; calling a request whose listener is null throws
     * NullPointerException when its reply arrives.
     */
    private IBind mIBind;
    private IGetBind mIGetBind;
    private IWithdraw mIWithdraw;

    public BindPresenter(Context context, IBind iBind) {
        super(context);
        mIBind = iBind;
    }

    public BindPresenter(Context context, IGetBind iGetBind) {
        super(context);
        mIGetBind = iGetBind;
    }

    public BindPresenter(Context context, IWithdraw iWithdraw) {
        super(context);
        mIWithdraw = iWithdraw;
    }

    /**
     * The bound account of this type; a failure (none bound) reaches getBindError.
     */
    public void getBind(int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6ca2e1b8d47", true);
        // type is the account_type code 1, 2 or 3, sent as given with no range check.
        requestInfo.put("account_type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // data is parsed into BindAccountBean before the callback, so getBindSuccess gets
                // the account object, not the raw reply.
                mIGetBind.getBindSuccess(JSONUtils.jsonString2Bean(result.getData(), BindAccountBean.class));
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // Only msg reaches getBindError; the code and exception stay here.
                mIGetBind.getBindError(msg);
            }
        });
    }

    /**
     * Binds the account of params' account_type (true_name, qrcode, is_default, account_id).
     */
    public void bind(HashMap<String, Object> params) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6ca31f0c9a2", true);
        // Every entry of params is added as given, so its keys must already be the server's names,
        // such as account_type with true_name and account_id.
        requestInfo.putAll(params);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                mIBind.bindSuccess(result);
            }
        });
    }

    /**
     * Withdraws money to the bound account of this type, confirmed by the pay password.
     */
    public void withdraw(int type, String money, String payPwd) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6ca3a94e7b5", true);
        // money goes as text with no checks here; ArithmeticUtils.compare can test it against a
        // balance first, and it throws on text that is not a number.
        requestInfo.put("account_type", type);
        requestInfo.put("money", money);
        requestInfo.put("pay_password", payPwd);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                mIWithdraw.withdrawSuccess(result);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
                // As with getBind, withdrawError gets only the message text.
                mIWithdraw.withdrawError(msg);
            }
        });
    }

    public interface IBind {
        void bindSuccess(BaseResponseBean bean);
    }

    public interface IGetBind {
        void getBindSuccess(BindAccountBean bean);

        void getBindError(String message);
    }

    public interface IWithdraw {
        void withdrawSuccess(BaseResponseBean bean);

        void withdrawError(String message);
    }
}
