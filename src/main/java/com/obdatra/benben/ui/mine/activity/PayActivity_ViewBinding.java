/*
 * Binds PayActivity's annotated fields to views found by id under a root view, failing at bind
 * time if any required id is missing. The WeChat Pay row, the Alipay row and the pay button each
 * get a debouncing listener that passes the tapped view to the activity's single onClick, which
 * tells them apart by id. Those three views are also kept here so unbind can detach their
 * listeners after clearing every activity field; unbind may run only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View rlWxpayView;

  private View rlAlipayView;

  private View tvPayView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    target.ivWxpaySelector = Utils.findRequiredViewAsType(source, R.id.iv_wxpay_selector, "field 'ivWxpaySelector'", ImageView.class);
    // findRequiredView then castView both fetches the view for the listener and stores it in the
    // typed activity field.
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap on pay from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivAlipaySelector = Utils.findRequiredViewAsType(source, R.id.iv_alipay_selector, "field 'ivAlipaySelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTimeTitle = null;
    target.tvCountDown = null;
    target.ivWxpay = null;
    target.ivWxpaySelector = null;
    target.rlWxpay = null;
    target.ivAlipay = null;
    target.ivAlipaySelector = null;
    target.rlAlipay = null;
    target.tvPay = null;

    // Listeners are detached through the saved views because the activity fields are already null
    // at this point.
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
