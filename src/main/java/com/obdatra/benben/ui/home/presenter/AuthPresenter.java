/*
 * Handles identity verification requests: submitting verification fields, reading the current
 * verification details and reading a list of phone entries. Each method overwrites the inherited
 * requestInfo with its own endpoint and then posts it, so only the latest request's parameters are
 * held. Results go to one of two listener types, and which one is set depends on the constructor
 * used.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;
import android.util.Log;

import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.AuthDetailBean;
import com.obdatra.benben.ui.manage.model.AuthPhoneBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class AuthPresenter extends BasePresenter {

    /**
     * Set only by the IAuth constructor and null otherwise, so auth must be called on an instance
     * built with that constructor.
     */
    private AuthPresenter.IAuth mIAuth;
    /**
     * Set only by the IGetAuthDetail constructor; authStatus and getAuthPhone report here, so they
     * need an instance built with it.
     */
    private AuthPresenter.IGetAuthDetail mIGetAuthDetail;

    public AuthPresenter(Context context, IAuth mIAuth) {
        super(context);
        this.mIAuth = mIAuth;
    }

    public AuthPresenter(Context context, IGetAuthDetail mIGetAuthDetail) {
        super(context);
        this.mIGetAuthDetail = mIGetAuthDetail;
    }

    /**
     * Every map entry becomes a request parameter. The raw response, not a parsed bean, goes to
     * authSuccess, so the caller reads it.
     */
    public void auth(HashMap<String, Object> map) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/62303b8c6c29c", true);
        requestInfo.putAll(map);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIAuth.authSuccess(response);
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {

            }
        });

    }

    public void authStatus() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d6bb7f4c39ab", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                Log.e("chimufwsfwwsew", "requestSuccess: 1");

                // Data is parsed as a single JSON object into AuthDetailBean before the listener
                // sees it.
                AuthDetailBean authDetailBean = JSONUtils.jsonString2Bean(response.getData(), AuthDetailBean.class);
                mIGetAuthDetail.onGetAuthDetailSuccess(authDetailBean);

            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {
                Log.e("chimufwsfwwsew", "requestSuccess: 2");

                // Unlike auth and getAuthPhone, a failed status request is reported, so the view
                // can react when details cannot be loaded.
                mIGetAuthDetail.onGetAuthDetailfail();
            }
        });
    }


    public void getAuthPhone() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/632a81c9a655a", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                Log.e("chimusfdsf", "requestSuccess: "+response.getData() );
                // Data is parsed as a JSON array of AuthPhoneBean; the logged size shows how many
                // entries arrived.
                List<AuthPhoneBean> authDetailBean = JSONUtils.jsonString2Beans(response.getData(), AuthPhoneBean.class);
                Log.e("chimufdsfds", "requestSuccess: "+authDetailBean.size());
                mIGetAuthDetail.onGetAuthPhone(authDetailBean);
            }

            @Override
            public void requestFailed(int statusCode, BaseResponseBean baseResponseBean, Exception e, String response) {

            }
        });
    }


    public interface IAuth {
        void authSuccess(BaseResponseBean baseResponseBean);
    }


    public interface IGetAuthDetail {
        void onGetAuthDetailSuccess(AuthDetailBean authDetailSuccess);
        void onGetAuthDetailfail();
        /**
         * The empty default body means listeners that never call getAuthPhone need not implement
         * it.
         */
        default void onGetAuthPhone(List<AuthPhoneBean> authDetailSuccess){};
    }
}
