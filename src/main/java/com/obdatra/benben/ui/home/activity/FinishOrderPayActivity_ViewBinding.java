/*
 * Binds FinishOrderPayActivity to the views of its layout and releases them again. The constructor
 * finds each view by id under a root view and assigns it to the matching activity field. The phone
 * view, the two payment rows and the confirm view also get debounced listeners, and each forwards
 * to the activity's one onClick(View), which branches on the view id. Those four views are kept
 * here so unbind() can detach their listeners after clearing the activity's fields, and unbind()
 * may run only once.
 */
package com.obdatra.benben.ui.home.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishOrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses it to reject a second call.
     */
    private FinishOrderPayActivity target;
    /**
     * The four View fields hold exactly the views that received listeners, so unbind() can remove
     * those listeners without another lookup.
     */
    private View rlAliView;
    private View rlWechatView;
    private View tvConfirmView;
    private View tvPhoneView;

    public FinishOrderPayActivity_ViewBinding(FinishOrderPayActivity finishOrderPayActivity) {
        // Searches the window's decor view, so the activity's layout must already be inflated when
        // this runs.
        this(finishOrderPayActivity, finishOrderPayActivity.getWindow().getDecorView());
    }

    public FinishOrderPayActivity_ViewBinding(final FinishOrderPayActivity finishOrderPayActivity, View source) {
        this.target = finishOrderPayActivity;
        View view;
        finishOrderPayActivity.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        finishOrderPayActivity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The phone view is fetched untyped because it serves both as the tvPhone field, checked
        // by castView, and as the host of the listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        finishOrderPayActivity.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        this.tvPhoneView = view;
        // The debouncing base drops repeated taps that arrive before it re-enables itself, so a
        // quick second tap does not reach onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                finishOrderPayActivity.onClick(p0);
            }
        });
        // Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
        // source or the view has another class, so binding fails as a whole rather than leaving a
        // null field.
        finishOrderPayActivity.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tvPoint1'", TextView.class);
        finishOrderPayActivity.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        finishOrderPayActivity.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tvPoint2'", TextView.class);
        finishOrderPayActivity.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
        finishOrderPayActivity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        finishOrderPayActivity.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onClick'");
        finishOrderPayActivity.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        this.rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                finishOrderPayActivity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
        finishOrderPayActivity.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
        this.rlAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                finishOrderPayActivity.onClick(p0);
            }
        });
        finishOrderPayActivity.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        finishOrderPayActivity.ivWechatCb = Utils.findRequiredViewAsType(source, R.id.iv_wechat_cb, "field 'ivWechatCb'", ImageView.class);
        finishOrderPayActivity.ivAliCb = Utils.findRequiredViewAsType(source, R.id.iv_ali_cb, "field 'ivAliCb'", ImageView.class);
        finishOrderPayActivity.mLLPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLLPay'", LinearLayout.class);
        // The confirm view binds to mTvConfirm, whose name differs from the tv_confirm id; the
        // description string carries the field name so an error points at the right member.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        finishOrderPayActivity.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                finishOrderPayActivity.onClick(p0);
            }
        });
        // mRvFee must be bound before initViewsAndEvents sets its layout manager and adapter.
        finishOrderPayActivity.mRvFee = Utils.findRequiredViewAsType(source, R.id.rv_fee, "field 'mRvFee'", RecyclerView.class);
        finishOrderPayActivity.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        finishOrderPayActivity.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        finishOrderPayActivity.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        finishOrderPayActivity.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    }

    @Override
    public void unbind() {
        FinishOrderPayActivity finishOrderPayActivity = this.target;
        // Throws on a second call, before any field is touched.
        if (finishOrderPayActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the activity drop its references to the views once it is
        // finished.
        finishOrderPayActivity.ivHeader = null;
        finishOrderPayActivity.tvName = null;
        finishOrderPayActivity.tvPhone = null;
        finishOrderPayActivity.tvPoint1 = null;
        finishOrderPayActivity.tvAddressStart = null;
        finishOrderPayActivity.tvPoint2 = null;
        finishOrderPayActivity.tvAddressEnd = null;
        finishOrderPayActivity.tvMoney = null;
        finishOrderPayActivity.tvDistance = null;
        finishOrderPayActivity.rlWechat = null;
        finishOrderPayActivity.rlAli = null;
        finishOrderPayActivity.llNormal = null;
        finishOrderPayActivity.ivWechatCb = null;
        finishOrderPayActivity.ivAliCb = null;
        finishOrderPayActivity.mLLPay = null;
        finishOrderPayActivity.mTvConfirm = null;
        finishOrderPayActivity.mRvFee = null;
        finishOrderPayActivity.tv_type = null;
        finishOrderPayActivity.tv_order = null;
        finishOrderPayActivity.tv_time = null;
        finishOrderPayActivity.tv_create_time = null;
        // Each listener removed here was created in the constructor and captured
        // finishOrderPayActivity, so leaving it would keep the activity reachable from the views.
        this.tvPhoneView.setOnClickListener(null);
        this.tvPhoneView = null;
        this.rlWechatView.setOnClickListener(null);
        this.rlWechatView = null;
        this.rlAliView.setOnClickListener(null);
        this.rlAliView = null;
        this.tvConfirmView.setOnClickListener(null);
        this.tvConfirmView = null;
    }
}
