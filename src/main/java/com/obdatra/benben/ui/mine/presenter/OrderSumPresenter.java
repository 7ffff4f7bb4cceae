/*
 * Fetches one page of orders between a start and an end time, with the page size fixed at 10. It
 * reports the orders together with paging and summary figures to an IOrdersList listener.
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

public class OrderSumPresenter extends BasePresenter {

    private IOrdersList mIOrdersList;

    public OrderSumPresenter(Context context, IOrdersList iOrdersList) {
        super(context);
        this.mIOrdersList = iOrdersList;
    }

    public void getOrdersList(int page, String startTime,String endTime) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/6184a852bdc99", true);
        requestInfo.put("page",page);
        requestInfo.put("start_time",startTime);
        requestInfo.put("end_time",endTime);
        requestInfo.put("list_rows",10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String json = baseResponseBean.getData();
                List<MyOrderDetailBean> list = JSONUtils.parserArray(json, "data",MyOrderDetailBean.class);
                // Besides the array under data, the parsed object supplies total, per_page, number
                // and money. getIntValue gives 0 for a missing total, but per_page and number are
                // unboxed from Integer, so they must be present; money stays a String.
                JSONObject jsonObject = JSONObject.parseObject(json);
                mIOrdersList.getOrdersListSuccess(list,jsonObject.getIntValue("total"),jsonObject.getInteger("per_page"),jsonObject.getInteger("number"),jsonObject.getString("money"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                // Failures pass only the message on; the code and the exception are dropped.
                mIOrdersList.getOrdersListFail(message);
            }
        });
    }

    public interface IOrdersList {
        void getOrdersListSuccess(List<MyOrderDetailBean> list,int total,int perPage,int number,String money);
        void getOrdersListFail(String message);
    }
}
