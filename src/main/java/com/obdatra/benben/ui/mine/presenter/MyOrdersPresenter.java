/*
 * Loads a paged order list and a single order's detail, both parsed into MyOrderDetailBean, and
 * passes them to whichever of the two listener interfaces the presenter was built with. Each
 * constructor sets one listener and leaves the other null. The list method therefore needs an
 * IOrdersList instance, and the detail method an IGetOrderDetail instance.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class MyOrdersPresenter extends BasePresenter {

    private IOrdersList mIOrdersList;
    private IGetOrderDetail mIGetOrderDetail;

    public MyOrdersPresenter(Context context, IOrdersList iOrdersList) {
        super(context);
        this.mIOrdersList = iOrdersList;
    }

    public MyOrdersPresenter(Context context, IGetOrderDetail detail) {
        super(context);
        this.mIGetOrderDetail = detail;
    }

    public void getOrdersList(int page, String status) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6184a374195fa", true);
        requestInfo.put("page",page);
        requestInfo.put("status",status);
        // The page size is fixed at 10 rows per request; page and status are sent as given.
        requestInfo.put("list_rows",10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String json = baseResponseBean.getData();
                // The same data string is parsed twice: once for the order array under data, and
                // once as an object for the paging numbers beside it. getIntValue returns 0 when
                // total is missing. per_page is read as an Integer and unboxed into the int
                // parameter, so the response must include it.
                List<MyOrderDetailBean> list = JSONUtils.parserArray(json, "data",MyOrderDetailBean.class);
                JSONObject jsonObject = JSONObject.parseObject(json);
                mIOrdersList.getOrdersListSuccess(list,jsonObject.getIntValue("total"),jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                mIOrdersList.getOrdersListFail(message);
            }
        });
    }

    public void getOrderInfo(String orderSn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/618484ee0db26", true);
        requestInfo.put("order_sn",orderSn);
        // The detail request is posted with false as the first argument, unlike the list request.
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                MyOrderDetailBean orderDetailBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(),MyOrderDetailBean.class);
                mIGetOrderDetail.getOrderDetailSuccess(orderDetailBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public interface IOrdersList {
        void getOrdersListSuccess(List<MyOrderDetailBean> list,int total,int perPage);
        void getOrdersListFail(String message);
    }

    public interface IGetOrderDetail {
        void getOrderDetailSuccess(MyOrderDetailBean orderDetailBean);
    }
}
