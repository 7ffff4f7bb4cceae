/*
 * Connects the withdrawal screen's views to fields of a WithDrawActivity and routes clicks on six
 * of them to the activity's single onClick method. The constructor looks each view up by id under
 * a root view and stores it in the activity. For clickable views it also keeps a private reference
 * so unbind can later detach the listener. unbind may run only once; it nulls the activity's
 * fields and removes every listener this class set.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Kept apart from the activity's typed fields so that unbind can still clear listeners after
   * those fields are nulled.
   */
  private View tvAllClickView;
  private View tvRuleClickView;
  private View rlAlipayClickView;
  private View rlWxpayClickView;
  private View rlBankpayClickView;
  private View tvWithdrawClickView;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set or
   * every required lookup fails.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, and the quoted field text appears in the error message; binding fails at once instead
    // of leaving a null field.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // For clickable views the untyped view is fetched once and cast for the field, and that same
    // instance gets the listener, so field and listener refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // The debouncing listener drops taps that come before the previous one has been handled, then
    // passes the clicked view on; the activity's onClick must tell the six sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These image views and this layout are bound for the activity's use but get no listener; only
    // the RelativeLayout rows bound below react to taps.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivAlipaySelector = Utils.findRequiredViewAsType(source, R.id.iv_alipay_selector, "field 'ivAlipaySelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    target.ivWxpaySelector = Utils.findRequiredViewAsType(source, R.id.iv_wxpay_selector, "field 'ivWxpaySelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    rlWxpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBankpay = Utils.findRequiredViewAsType(source, R.id.iv_bankpay, "field 'ivBankpay'", ImageView.class);
    target.ivBankpaySelector = Utils.findRequiredViewAsType(source, R.id.iv_bankpay_selector, "field 'ivBankpaySelector'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bankpay, "field 'rlBankpay' and method 'onClick'");
    target.rlBankpay = Utils.castView(view, R.id.rl_bankpay, "field 'rlBankpay'", RelativeLayout.class);
    rlBankpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the guard above trips on every later call.
    this.target = null;

    target.etMoney = null;
    target.tvAll = null;
    target.tvRule = null;
    target.llTop = null;
    target.ivAlipay = null;
    target.ivAlipaySelector = null;
    target.rlAlipay = null;
    target.ivWxpay = null;
    target.ivWxpaySelector = null;
    target.rlWxpay = null;
    target.ivBankpay = null;
    target.ivBankpaySelector = null;
    target.rlBankpay = null;
    target.tvWithdraw = null;

    // Listeners are removed through the stored views, not through the activity's fields, which
    // were just set to null.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvRuleClickView.setOnClickListener(null);
    tvRuleClickView = null;
    rlAlipayClickView.setOnClickListener(null);
    rlAlipayClickView = null;
    rlWxpayClickView.setOnClickListener(null);
    rlWxpayClickView = null;
    rlBankpayClickView.setOnClickListener(null);
    rlBankpayClickView = null;
    tvWithdrawClickView.setOnClickListener(null);
    tvWithdrawClickView = null;
  }
}
