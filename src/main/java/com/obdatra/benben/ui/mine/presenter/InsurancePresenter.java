/*
 * Serves wallet recharge screens with three requests. getRechargeList loads a page of WalletBean
 * records. recharge submits a product, an amount and a payment type. getType loads the list of
 * ChargeMoneyBean amounts. Each constructor stores one listener (IRechargeList, IRecharge, IType
 * or IncomeDetail) and leaves the rest null, so an instance can serve only the request whose
 * listener it holds. getType is sent with get and the other two with post, each after rebuilding
 * requestInfo for its endpoint.
 */
package com.obdatra.benben.ui.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.ui.mine.bean.ChargeMoneyBean;
import com.obdatra.benben.ui.mine.bean.IncomeDetailBean;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;

import java.util.List;

public class InsurancePresenter extends BasePresenter {
    private IRechargeList mIRechargeList = null;
    private IRecharge mIRecharge = null;
    private IType mIType = null;

    private IncomeDetail mIncomeDetail = null;

    public InsurancePresenter(Context context, IRechargeList IRechargeList) {
        super(context);
        mIRechargeList = IRechargeList;
    }

    public InsurancePresenter(Context context, IRecharge IRecharge) {
        super(context);
        mIRecharge = IRecharge;
    }

    public InsurancePresenter(Context context, IType IType) {
        super(context);
        mIType = IType;
    }

    public InsurancePresenter(Context context, IncomeDetail IncomeDetail) {
        super(context);
        mIncomeDetail = IncomeDetail;
    }


    public interface IRechargeList {
        /**
         * total comes from the total field and list_rows from per_page in the response data.
         */
        void getListSuccess(List<WalletBean> walletBeans, int total, int list_rows);

        void getListFail(String message);
    }

    public interface IRecharge {
        void rechargeSuccess(BaseResponseBean bean);
    }

    public interface IType {
        void getTypeSuccess(List<ChargeMoneyBean> chargeMoneyBeans);
    }

    /**
     * 获取充值列表
     */
    public void getRechargeList(int page, String type, String startDate, String endDate) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61935223744a7", true);
        requestInfo.put("page", page);
        requestInfo.put("change_type", type);
        // The dates go under start_data and end_data, and the filter type goes under change_type.
        requestInfo.put("start_data", startDate);
        requestInfo.put("end_data", endDate);
        // Fixed page size of ten rows.
        requestInfo.put("list_rows", 10);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                String data = result.getData();
                // Rows are parsed from the data key inside the response data, and the same string
                // is then parsed again as an object for the counts.
                List<WalletBean> walletBeans = JSONUtils.parserArray(data, "data", WalletBean.class);
                JSONObject jsonData = JSONObject.parseObject(data);
                // getIntValue gives 0 when total is absent, while per_page comes through
                // getInteger and is unboxed into the int list_rows argument.
                mIRechargeList.getListSuccess(walletBeans, jsonData.getIntValue("total"), jsonData.getInteger("per_page"));
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception
                    e, String msg) {
                mIRechargeList.getListFail(msg);
            }
        });
    }

    /**
     * 充值
     */
    public void recharge(String productId, String money, String payType) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/61808c4ac64e8", true);
        // The three arguments are sent as product_id, order_money and order_type; money stays a
        // string here.
        requestInfo.put("product_id", productId);
        requestInfo.put("order_money", money);
        requestInfo.put("order_type", payType);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                mIRecharge.rechargeSuccess(result);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }

    /**
     * 获取充值的金额
     */
    public void getType() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5cd2b4631e656", true);
        get(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean result) {
                // The data string is itself the array of amounts, parsed without a wrapping key.
                List<ChargeMoneyBean> common = JSONUtils.jsonString2Beans(result.getData(), ChargeMoneyBean.class);
                mIType.getTypeSuccess(common);
            }

            @Override
            public void requestFailed(int requestCode, BaseResponseBean originalBean, Exception e, String msg) {

            }
        });
    }


    /**
     * Listener stored by the fourth constructor; it pairs an IncomeDetailBean result with a
     * failure message.
     */
    public interface IncomeDetail {
        void getIncomeDetail(IncomeDetailBean incomeDetailBean);

        void getListFail(String message);
    }
}
