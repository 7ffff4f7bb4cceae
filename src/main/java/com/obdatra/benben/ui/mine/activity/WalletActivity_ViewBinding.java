/*
 * Puts the wallet screen's views into WalletActivity's fields and routes taps on five views
 * (withdraw, more, back, bind and recommend) to its single onClick, which tells them apart by view
 * id. The clickable views are also kept in private fields, so unbind can detach their listeners
 * after nulling the activity's fields. The bind and recommend views get a listener but have no
 * field in the activity. unbind may run only once; a second call throws because the target has
 * been cleared.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvWithdrawView;
  private View tvMoreView;
  private View ivBackView;
  private View tvBindView;
  private View tvRecommendView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // One variable is reused for each clickable view: the view is looked up, cast into the
    // activity's field where there is one, kept here for unbind, and given a listener.
    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being dispatched, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv_normal_number = Utils.findRequiredViewAsType(source, R.id.tv_normal_number, "field 'tv_normal_number'", TextView.class);
    target.tv_appointment_number = Utils.findRequiredViewAsType(source, R.id.tv_appointment_number, "field 'tv_appointment_number'", TextView.class);
    // The lookup names only the method, since the activity keeps no field for this view; it still
    // fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClick'");
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvMore = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tv_normal_number = null;
    target.tv_appointment_number = null;

    // Listeners are removed through the references held here, because the activity's fields are
    // already null and the bind and recommend views exist only here.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
  }
}
