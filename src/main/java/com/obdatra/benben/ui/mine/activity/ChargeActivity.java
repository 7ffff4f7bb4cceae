/*
 * Recharge screen. The grid of amounts comes from InsurancePresenter.getType, and tapping an
 * amount selects it alone. The two method rows switch mPayType. Sure sends a recharge with the
 * chosen product's id and name and the pay type. goPay turns the answer into a PayActivity launch
 * and closes this screen. Of the two presenters, the one kept in mRechargePresenter is used only
 * to recharge.
 */
package com.obdatra.benben.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.adapter.ChargeAdapter;
import com.obdatra.benben.ui.mine.bean.ChargeMoneyBean;
import com.obdatra.benben.ui.mine.presenter.InsurancePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import java.util.List;

/**
 * Recharge: pick an amount among the server's products and a payment method (1 WeChat, 2 Alipay);
 * the recharge order is then paid on PayActivity.
 */
public class ChargeActivity extends BaseTitleActivity implements InsurancePresenter.IType, InsurancePresenter.IRecharge {
    private TextView tvWxpay;
    private TextView tvAlipay;
    private ChargeAdapter mAdapter;
    private InsurancePresenter mRechargePresenter;
    /**
     * Null until an amount is tapped, and reset to null whenever a new list arrives.
     */
    private ChargeMoneyBean mSelected;
    /**
     * Starts as "1", so WeChat is marked before any tap.
     */
    private String mPayType = "1";

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "充值";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initViewsAndEvents() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        tvWxpay = findViewById(R.id.tv_wxpay);
        tvAlipay = findViewById(R.id.tv_alipay);
        mAdapter = new ChargeAdapter();
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every item before marking the tapped one, so only one amount is ever
            // selected.
            for (ChargeMoneyBean bean : mAdapter.getData()) {
                bean.setSelect(false);
            }
            mSelected = mAdapter.getItem(position);
            mSelected.setSelect(true);
            mAdapter.notifyDataSetChanged();
        });
        tvWxpay.setOnClickListener(v -> setPayType("1"));
        tvAlipay.setOnClickListener(v -> setPayType("2"));
        // Called once so the two rows show the default choice before any tap.
        setPayType(mPayType);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (null == mSelected) {
                toast("请选择充值金额");
                return;
            }
            // mRechargePresenter is assigned a few lines below. The lambda reads it only on a tap,
            // after initViewsAndEvents has returned.
            mRechargePresenter.recharge(mSelected.getId(), mSelected.getName(), mPayType);
        });
        mRechargePresenter = new InsurancePresenter(mActivity, (InsurancePresenter.IRecharge) this);
        new InsurancePresenter(mActivity, (InsurancePresenter.IType) this).getType();
    }

    /** Marks the chosen method the way ChargeAdapter marks the chosen amount. */
    private void setPayType(String payType) {
        mPayType = payType;
        for (TextView tv : new TextView[]{tvWxpay, tvAlipay}) {
            // For "1" the WeChat row is selected, and any other value marks Alipay.
            boolean select = tv == ("1".equals(payType) ? tvWxpay : tvAlipay);
            tv.setBackgroundResource(select ? R.drawable.selector_recharge : R.drawable.shape_4radiu_bfbfbf);
            tv.setTextColor(getResources().getColor(select ? R.color.theme : R.color.color_1A1A1A));
        }
    }

    @Override
    public void getTypeSuccess(List<ChargeMoneyBean> chargeMoneyBeans) {
        // The old selection belongs to the previous list, so it is dropped before the new data is
        // shown.
        mSelected = null;
        mAdapter.addNewData(chargeMoneyBeans);
    }

    @Override
    public void rechargeSuccess(BaseResponseBean bean) {
        goPay(mActivity, bean);
    }

    /**
     * Opens PayActivity for the order a purchase answered with (its number, amount and payment
     * deadline in unix seconds) in place of the buying screen.
     */
    static void goPay(Activity activity, BaseResponseBean bean) {
        // bean.getData() is parsed as a JSON object; a missing key gives a null string, which is
        // passed on to Goto.goPay.
        JSONObject order = JSONObject.parseObject(bean.getData());
        Goto.goPay(activity, order.getString("order_sn"), order.getString("payable_money"),
                order.getString("surplus_time"));
        // The buying screen finishes, so back from PayActivity skips it. The method is static, so
        // any activity in this package can pass its purchase answer here.
        activity.finish();
    }
}
