/*
 * getAliPay rebuilds requestInfo with the order number and posts it. The reply goes to IAliPay
 * unchanged, so reading the order-info string from data is the callback's job.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

/**
 * Asks the server for the Alipay order-info string of an order; the IAliPay callback reads it from
 * the response's data.
 */
public class AliPayPayPresenter extends BasePresenter {
    private IAliPay mIAliPay;

    public AliPayPayPresenter(Context context, IAliPay aliPay) {
        super(context);
        this.mIAliPay = aliPay;
    }

    public interface IAliPay {
        void getAliPaySuccess(BaseResponseBean responseBean);
    }

    /**
     * order_sn is sent as given, with no check here.
     */
    public void getAliPay(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5d7869a2c41f7", true);
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The reply is passed whole and unparsed, unlike the presenters that turn data
                // into a bean first.
                mIAliPay.getAliPaySuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String errMsg) {

            }
        });
    }
}
