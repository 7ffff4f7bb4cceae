/*
 * Connects ContributionActivity's @BindView fields to views through ButterKnife, and clears them
 * again. It follows the same pattern as the CommitionSumActivity binding. The one-argument
 * constructor searches the activity window's decor view. Each field is looked up with
 * findRequiredViewAsType, using its id, expected class and quoted field name.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContributionActivity_ViewBinding implements Unbinder {
  private ContributionActivity target;

  @UiThread
  public ContributionActivity_ViewBinding(ContributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionActivity_ViewBinding(ContributionActivity target, View source) {
    this.target = target;

    // These ids and types match the @BindView annotations on ContributionActivity's fields one for
    // one.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvT1 = Utils.findRequiredViewAsType(source, R.id.tv_1_t, "field 'mTvT1'", TextView.class);
    target.mTvT2 = Utils.findRequiredViewAsType(source, R.id.tv_2_t, "field 'mTvT2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionActivity target = this.target;
    // A second unbind throws, because target is set to null before the bound fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvMoney = null;
    target.etSearch = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.mTvT1 = null;
    target.mTvT2 = null;
  }
}
