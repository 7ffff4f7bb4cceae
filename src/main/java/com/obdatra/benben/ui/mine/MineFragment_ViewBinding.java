/*
 * Fills MineFragment's view fields from the source tree and wires the clickable views. The click
 * helper looks each one up, records it in clickViews, attaches a debounced listener that forwards
 * to target.onClick, and returns the view so it can be cast and stored. Seven ids get only a
 * listener and no field. unbind runs once: it nulls the fragment's fields, removes every recorded
 * listener and empties the list, and a second call throws.
 */
package com.obdatra.benben.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.CustomSelectTextView;
import com.obdatra.benben.R;
import com.obdatra.benben.utils.CustomRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MineFragment's fields to the views of fragment_mine and routes the clicks of its menu
 * entries to onClick. Every lookup is required.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as used up.
   */
  private MineFragment target;

  /** The views whose click listener unbind removes. */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * Must run on the main thread, as the annotation states, because it touches views and sets
   * listeners.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type.
    target.ivCusHeader = Utils.findRequiredViewAsType(source, R.id.iv_cus_header, "field 'ivCusHeader'", CircleImageView.class);
    // click runs first and attaches the listener; castView checks the type afterwards, so a wrong
    // type throws after the view is already recorded and listening.
    target.rlMineinfo = Utils.castView(click(source, R.id.rl_mineinfo, "field 'rlMineinfo' and method 'onClick'"), R.id.rl_mineinfo, "field 'rlMineinfo'", LinearLayout.class);
    target.tvSetting = Utils.castView(click(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'"), R.id.tv_setting, "field 'tvSetting'", CustomSelectTextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_today_coin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tv_today_coin'", TextView.class);
    target.lin_material = Utils.findRequiredViewAsType(source, R.id.lin_material, "field 'lin_material'", LinearLayout.class);
    // vi is stored untyped, so no type check applies to it.
    target.vi = Utils.findRequiredView(source, R.id.vi, "field 'vi'");
    target.tvCommitionNum = Utils.castView(click(source, R.id.tv_commition_num, "field 'tvCommitionNum' and method 'onClick'"), R.id.tv_commition_num, "field 'tvCommitionNum'", CustomSelectTextView.class);
    target.tvOrderNum = Utils.castView(click(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onClick'"), R.id.tv_order_num, "field 'tvOrderNum'", CustomSelectTextView.class);
    target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_title, "field 'tvInsuranceTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUploadQrcode = Utils.castView(click(source, R.id.tv_upload_qrcode, "field 'tvUploadQrcode' and method 'onClick'"), R.id.tv_upload_qrcode, "field 'tvUploadQrcode'", CustomSelectTextView.class);
    target.tvPolice = Utils.castView(click(source, R.id.tv_police, "field 'tvPolice' and method 'onClick'"), R.id.tv_police, "field 'tvPolice'", CustomSelectTextView.class);
    target.tvService = Utils.castView(click(source, R.id.tv_service, "field 'tvService' and method 'onClick'"), R.id.tv_service, "field 'tvService'", CustomSelectTextView.class);
    target.tvMyOrder = Utils.castView(click(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onClick'"), R.id.tv_my_order, "field 'tvMyOrder'", CustomSelectTextView.class);
    target.tvWorkTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_time_title, "field 'tvWorkTimeTitle'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.ivWortimeCheck = Utils.castView(click(source, R.id.iv_wortime_check, "field 'ivWortimeCheck' and method 'onClick'"), R.id.iv_wortime_check, "field 'ivWortimeCheck'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", CustomRatingBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMaterial = Utils.castView(click(source, R.id.tv_material, "field 'tvMaterial' and method 'onClick'"), R.id.tv_material, "field 'tvMaterial'", CustomSelectTextView.class);
    target.mLLVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLLVip'", LinearLayout.class);
    target.mtvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mtvVip'", TextView.class);
    target.mTvOrderPercent = Utils.findRequiredViewAsType(source, R.id.tv_order_percent, "field 'mTvOrderPercent'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These seven ids only forward clicks; onClick must handle them by id, and they are still
    // recorded in clickViews so unbind detaches them.
    click(source, R.id.rl_back, "method 'onClick'");
    click(source, R.id.tv_contribution, "method 'onClick'");
    click(source, R.id.ll_money_2, "method 'onClick'");
    click(source, R.id.tv_material_friend, "method 'onClick'");
    click(source, R.id.lin_code, "method 'onClick'");
    click(source, R.id.cstv_online_time, "method 'onClick'");
    click(source, R.id.ll_money, "method 'onClick'");
  }

  /** Looks the view up and routes its (debounced) clicks to target.onClick. */
  private View click(View source, int id, String who) {
    // Throws if the id is missing; who names the field and method in that message.
    View view = Utils.findRequiredView(source, id, who);
    // Recorded before the listener is set, so every view passed here, with or without a field, is
    // detached in unbind.
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the target field at the moment of the click rather than a copy taken here.
        target.onClick(p0);
      }
    });
    // Returned as a plain View; callers that store it cast it with castView.
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCusHeader = null;
    target.rlMineinfo = null;
    target.tvSetting = null;
    target.tv_code = null;
    target.tv_today_coin = null;
    target.lin_material = null;
    target.vi = null;
    target.tvCommitionNum = null;
    target.tvOrderNum = null;
    target.tvInsuranceTitle = null;
    target.tvMoney = null;
    target.tvUploadQrcode = null;
    target.tvPolice = null;
    target.tvService = null;
    target.tvMyOrder = null;
    target.tvWorkTimeTitle = null;
    target.tvWork = null;
    target.ivWortimeCheck = null;
    target.ratingBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMaterial = null;
    target.mLLVip = null;
    target.mtvVip = null;
    target.mTvOrderPercent = null;
    target.refreshLayout = null;

    // Detaches the listeners of both field-backed and listener-only views; emptying the list then
    // drops the binding's references to them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
