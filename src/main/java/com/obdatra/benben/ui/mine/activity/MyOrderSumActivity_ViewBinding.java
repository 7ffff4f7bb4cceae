/*
 * Connects the ten view fields of MyOrderSumActivity to views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time, and the message names the field. unbind nulls the stored target before
 * clearing, so a second call throws instead of clearing twice.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderSumActivity_ViewBinding implements Unbinder {
    private MyOrderSumActivity target;

    public MyOrderSumActivity_ViewBinding(MyOrderSumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderSumActivity_ViewBinding(MyOrderSumActivity target, View source) {
        this.target = target;

        // Each line assigns one activity field directly. This is why those fields cannot be
        // private in the activity.
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_title, "field 'tvInsuranceTitle'", TextView.class);
        target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rl_insurance, "field 'rlInsurance'", RelativeLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderSumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's hold on its views once unbinding is done.
        target.tvOrderNum = null;
        target.tvInsuranceTitle = null;
        target.rlInsurance = null;
        target.tvMoney = null;
        target.tvMoneyTitle = null;
        target.rlMoney = null;
        target.tvNoData = null;
        target.emptyLayout = null;
        target.rvList = null;
        target.refreshLayout = null;
    }
}
