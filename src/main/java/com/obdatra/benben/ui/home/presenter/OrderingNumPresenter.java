/*
 * Fetches a single count-style response and hands it raw to the IOrderingNum callback supplied at
 * construction. The request adds no parameters beyond the base request info. A failure makes no
 * callback, so the view hears only of success.
 */
package com.obdatra.benben.ui.home.presenter;

import android.content.Context;

import com.obdatra.benben.common.BaseRequestInfo;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;

/**
 * 正在进行的订单
 */
public class OrderingNumPresenter extends BasePresenter {

    public OrderingNumPresenter(Context context, IOrderingNum iOrderingNum) {
        super(context);
        mIOrderingNum = iOrderingNum;
    }

    private IOrderingNum mIOrderingNum;

    public void getOrderingNum() {
        // A new request map is taken on each call, so repeated calls do not carry fields over.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61bfe800da50a", true);

        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean responseInfo) {
                mIOrderingNum.getNum(responseInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseInfo, Exception error, String message) {

            }
        });
    }


    public interface IOrderingNum {
        /**
         * Gets the raw response; reading the number out of it is left to the implementer.
         */
        void getNum(BaseResponseBean responseInfo);
    }
}
