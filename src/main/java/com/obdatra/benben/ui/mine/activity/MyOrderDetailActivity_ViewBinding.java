/*
 * Connects MyOrderDetailActivity's annotated fields to views under a root view. The constructor
 * looks up each id, casts the view to the field's type and stores it on the activity. For the four
 * clickable views, it also installs a listener that forwards to the activity's onClick and keeps
 * the view so unbind can later remove that listener. unbind clears every field and listener and
 * may run only once; a second call throws because target has already been cleared.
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
import com.previewlibrary.wight.NineGridTestLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyOrderDetailActivity target;

  /**
   * These four references exist only so unbind can detach their click listeners after the
   * activity's fields are cleared.
   */
  private View tvPhoneView;
  private View tvConfirmView;
  private View rlWechatView;
  private View rlAliView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be in place
   * for the lookups to succeed.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // description appears in the message.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are fetched as plain View first and then cast, because the same view object
    // also receives a listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener drops rapid repeated clicks, then hands the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvCancelNote = Utils.findRequiredViewAsType(source, R.id.tv_cancel_note, "field 'tvCancelNote'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.mLLPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLLPayType'", LinearLayout.class);
    target.ngvView = Utils.findRequiredViewAsType(source, R.id.ngv_view, "field 'ngvView'", NineGridTestLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat_cb, "field 'mIvWechat'", ImageView.class);
    target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali_cb, "field 'mIvAli'", ImageView.class);
    target.mLLAllPay = Utils.findRequiredViewAsType(source, R.id.ll_all_pay, "field 'mLLAllPay'", LinearLayout.class);
    target.mRvFee = Utils.findRequiredViewAsType(source, R.id.rv_fee, "field 'mRvFee'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.rl_balance_deduction = Utils.findRequiredViewAsType(source, R.id.rl_balance_deduction, "field 'rl_balance_deduction'", RelativeLayout.class);
    target.tv_balance_deduction = Utils.findRequiredViewAsType(source, R.id.tv_balance_deduction, "field 'tv_balance_deduction'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // Reading and nulling target before clearing anything makes a second call fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvOrderNumber = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvPoint1 = null;
    target.tvAddressStart = null;
    target.tvPoint2 = null;
    target.tvAddressEnd = null;
    target.tvTotalMoney = null;
    target.tvConfirm = null;
    target.llNormal = null;
    target.tvCancelNote = null;
    target.tvCancelReason = null;
    target.llClose = null;
    target.llPay = null;
    target.mLLPayType = null;
    target.ngvView = null;
    target.rlWechat = null;
    target.rlAli = null;
    target.mIvWechat = null;
    target.mIvAli = null;
    target.mLLAllPay = null;
    target.mRvFee = null;
    target.tv_type = null;
    target.tv_order = null;
    target.rl_balance_deduction = null;
    target.tv_balance_deduction = null;

    // The saved view references are used here because the activity's own fields were already set
    // to null above.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
  }
}
