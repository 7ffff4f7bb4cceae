/*
 * Connects MoneyOuterActivity to its layout. The constructor finds the two status labels and the
 * two rows by id, stores them in the activity's fields, and routes clicks on both rows to
 * onClickEvent. Each lookup fails at bind time if the id is missing or the view has the wrong
 * type. unbind undoes all of this and may run only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class MoneyOuterActivity_ViewBinding implements Unbinder {
  private MoneyOuterActivity target;

  /**
   * The row views are kept here so unbind can still detach their listeners after the activity
   * fields are nulled.
   */
  private View rlWechatView;
  private View rlAliView;

  @UiThread
  public MoneyOuterActivity_ViewBinding(MoneyOuterActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyOuterActivity_ViewBinding(final MoneyOuterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'mTvWechatStatus'", TextView.class);
    target.mTvAliStatus = Utils.findRequiredViewAsType(source, R.id.tv_ali_status, "field 'mTvAliStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'mRLWechat' and method 'onClickEvent'");
    target.mRLWechat = Utils.castView(view, R.id.rl_wechat, "field 'mRLWechat'", RelativeLayout.class);
    rlWechatView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the upload screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'mRLAli' and method 'onClickEvent'");
    target.mRLAli = Utils.castView(view, R.id.rl_ali, "field 'mRLAli'", RelativeLayout.class);
    rlAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyOuterActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatStatus = null;
    target.mTvAliStatus = null;
    target.mRLWechat = null;
    target.mRLAli = null;

    // Clearing the listeners stops the rows from holding a reference to the activity.
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
  }
}
