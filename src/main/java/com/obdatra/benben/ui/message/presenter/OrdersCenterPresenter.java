/*
 * Loads one page of the order-center list from the server and hands the result to an IOrdersList
 * listener. Each call rebuilds the inherited requestInfo with the page number, coordinates and a
 * page size of 10, then posts it. One overload also sends is_appointment; the other leaves that
 * key out. On success the response's data string is read twice: once for the "data" array of
 * MyOrderDetailBean and once for its total and per_page fields. On failure only the error message
 * reaches the listener.
 */
package com.obdatra.benben.ui.message.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class OrdersCenterPresenter extends BasePresenter {
    /**
     * Set once in the constructor; every success and failure callback of both overloads goes to
     * this listener.
     */
    private IOrdersList mIOrdersList;

    public interface IOrdersList {
        /**
         * total and per_page are read from the same JSON object that holds the "data" array.
         */
        void getOrdersListSuccess(List<MyOrderDetailBean> data, int total, int per_page);

        void getOrdersListFail(String msg);
    }

    public OrdersCenterPresenter(Context context, IOrdersList listener) {
        super(context);
        mIOrdersList = listener;
    }

    public void getOrdersCenterList(int page, String lng, String lat, int is_appointment) {
        Log.e("chimfuwqf332", "getOrdersCenterList: "+is_appointment );
        // requestInfo is the inherited field that post() sends, so it must be rebuilt before any
        // put; otherwise keys from an earlier call would be reused.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61848fc47888e", true);
        requestInfo.put("page", page);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        requestInfo.put("list_rows", 10);
        requestInfo.put("is_appointment", is_appointment);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {

                String data = result.getData();
                // The "data" array is parsed into beans, while the full object is parsed again on
                // the next line to reach the paging fields.
                List<MyOrderDetailBean> orderListDetails = JSONUtils.parserArray(data, "data", MyOrderDetailBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                Log.e("chimusfeew", "requestSuccess: "+jsonObject );

                // fastjson getIntValue yields 0 when "total" is absent, so an empty response
                // reports a total of 0.
                mIOrdersList.getOrdersListSuccess(orderListDetails, jsonObject.getIntValue("total"), jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean brokenResult, Exception exception, String errorMsg) {
                mIOrdersList.getOrdersListFail(errorMsg);
                Log.e("chimuqr3r323", "requestFailed: "+errorCode );
            }
        });
    }

    /**
     * Same request as the overload above but without is_appointment, so the server receives no
     * appointment filter key.
     */
    public void getOrdersCenterList(int page, String lng, String lat) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61848fc47888e", true);
        requestInfo.put("page", page);
        requestInfo.put("lng", lng);
        requestInfo.put("lat", lat);
        requestInfo.put("list_rows", 10);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {

                String data = result.getData();
                List<MyOrderDetailBean> orderListDetails = JSONUtils.parserArray(data, "data", MyOrderDetailBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                Log.e("chimusfeew", "requestSuccess: "+jsonObject );

                mIOrdersList.getOrdersListSuccess(orderListDetails, jsonObject.getIntValue("total"), jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int errorCode, BaseResponseBean brokenResult, Exception exception, String errorMsg) {
                mIOrdersList.getOrdersListFail(errorMsg);
                Log.e("chimuqr3r323", "requestFailed: "+errorCode );
            }
        });
    }
}
