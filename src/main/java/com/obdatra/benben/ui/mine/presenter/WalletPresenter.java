/*
 * Reads the wallet balance and a paged, filtered list of balance changes, and sends both to one
 * IMoneyList listener. getMoney maps the whole data string to a MoneyBean. getMoneyList instead
 * digs the list and totals out of a nested response before calling back.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.MoneyBean;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class WalletPresenter extends BasePresenter {

    private IMoneyList mIMoneyList;

    public WalletPresenter(Context context, IMoneyList iMoneyList) {
        super(context);
        this.mIMoneyList = iMoneyList;
    }

    public void getMoney() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc45274d6be9", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                MoneyBean moneyBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), MoneyBean.class);
                mIMoneyList.getMoneySuccess(moneyBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {

            }
        });
    }

    public void getMoneyList(int page, String changeType, String startData, String endData) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cc45422e5c87", true);
        // Filters are sent under change_type, start_data and end_data, with the page size fixed at
        // 10.
        requestInfo.put("page", page);
        requestInfo.put("change_type", changeType);
        requestInfo.put("start_data", startData);
        requestInfo.put("end_data", endData);
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The data string holds order_count and money_sum at its top level and the paged
                // list inside a list object; both totals are kept as strings.
                JSONObject json = JSONObject.parseObject(baseResponseBean.getData());
                JSONObject jsonObject = json.getJSONObject("list");
                String orderCount = json.getString("order_count");
                String moneySum = json.getString("money_sum");

                jsonObject.getJSONArray("data");

                // The list object is serialised back to a string so JSONUtils can pull its data
                // array into WalletBean items.
                List<WalletBean> list = JSONUtils.parserArray(jsonObject.toJSONString(), "data", WalletBean.class);

                Log.e("chimusfdfs", "requestSuccess: " + list.size());

                // total comes from getIntValue, which yields 0 if missing. per_page is unboxed
                // from an Integer, so it must be present in the list object.
                mIMoneyList.getMoneyListSuccess(orderCount, moneySum, list, jsonObject.getIntValue("total"),
                        jsonObject.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean baseResponseBean, Exception exception, String message) {
                mIMoneyList.getMoneyListFail(message);
            }
        });
    }

    public interface IMoneyList {
        /**
         * A default no-op, so listeners that only show the change list need not implement it.
         */
        default void getMoneySuccess(MoneyBean bean) {
        }

        void getMoneyListSuccess(String orderCount, String moneySum, List<WalletBean> list, int total, int perPage);

        void getMoneyListFail(String message);
    }
}
