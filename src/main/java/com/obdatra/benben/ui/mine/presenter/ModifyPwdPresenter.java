/*
 * Sends password, phone and payment-password requests; each of the five methods fills a fresh
 * request with its own fields and posts it through the inherited post method. All five report
 * success through the single modifyPWDSuccess callback with the unparsed response. A view that
 * starts more than one of them must track which one it started in order to interpret the result.
 * Only resetPWD passes false as the second argument to getRequestInfo; the other four pass true.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

public class ModifyPwdPresenter extends BasePresenter {

    /**
     * Receives every success from this presenter; it is the only listener the class holds and is
     * set once in the constructor.
     */
    private IModifyPwd mIModifyPwd;

    public ModifyPwdPresenter(Context context, IModifyPwd iModifyPwd) {
        super(context);
        this.mIModifyPwd = iModifyPwd;
    }

    public void resetPWD(String password,String mobile,String code,int type) {
        // Four fields are sent: the password, the mobile number, the code and an int type. Each is
        // put after requestInfo is reassigned, so it lands in the request that is actually posted.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5caeeba9866aa", false);
        requestInfo.put("password",password);
        requestInfo.put("mobile",mobile);
        requestInfo.put("code",code);
        requestInfo.put("type",type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void modifyPhone(String mobile,String code,int type) {
        // Sends the same fields as resetPWD minus the password, and success goes to the same
        // modifyPWDSuccess callback.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f6c915d69d1f", true);
        requestInfo.put("mobile",mobile);
        requestInfo.put("code",code);
        requestInfo.put("type",type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void checkPayPWD(String payPWD) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f64a4d364b44", true);
        // Only the payment password is sent, under pay_password; setPayPWD and modifyPayPWD below
        // use set_pay_password and new_pay_password instead.
        requestInfo.put("pay_password",payPWD);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void setPayPWD(String payPWD) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f69e0271835d", true);
        requestInfo.put("set_pay_password",payPWD);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    /**
     * type arrives as a String here, while resetPWD and modifyPhone take it as an int. It is put
     * into the request unchanged, along with the old and new payment passwords and the code.
     */
    public void modifyPayPWD(String payPWD,String newPayPWD,String type,String code) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f69dfd20a8c5", true);
        requestInfo.put("pay_password",payPWD);
        requestInfo.put("new_pay_password",newPayPWD);
        requestInfo.put("type",type);
        requestInfo.put("code",code);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mIModifyPwd.modifyPWDSuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public interface IModifyPwd {
        void modifyPWDSuccess(BaseResponseBean baseResponseBean);
    }
}
