/*
 * Connects a ConfirmOrderActivity to the views of its layout and later disconnects it. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * activity field. It also attaches debounced click listeners to the cancel and confirm views, and
 * both forward to the activity's single onClick(View). unbind() reverses this work exactly once,
 * and it relies on the two listener views kept here so it can detach their listeners.
 */
package com.obdatra.benben.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private ConfirmOrderActivity target;
    /**
     * Kept only so unbind() can detach the listener set on this view; the confirm view is held the
     * same way.
     */
    private View tvCancelView;
    private View tvConfirmView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity confirmOrderActivity) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be inflated or every required lookup fails.
        this(confirmOrderActivity, confirmOrderActivity.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity confirmOrderActivity, View source) {
        this.target = confirmOrderActivity;
        View view;
        // findRequiredView throws IllegalStateException naming the field if the id is absent under
        // source, so a layout missing any of these ids fails at bind time rather than leaving a
        // null field.
        confirmOrderActivity.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        // The view is fetched untyped first because it serves two purposes: castView checks that
        // it is a TextView for the field, while the raw reference is kept to host the listener.
        confirmOrderActivity.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.tvCancelView = view;
        // This listener and the one on the confirm view call the same onClick, which must tell
        // them apart by the id of the view it receives; the debouncing base drops repeated taps
        // that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                confirmOrderActivity.onClick(p0);
            }
        });
        // findRequiredViewAsType combines lookup and type check, so a view of another class at
        // this id throws here instead of failing with a cast error later.
        confirmOrderActivity.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        confirmOrderActivity.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        confirmOrderActivity.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
        confirmOrderActivity.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", TextView.class);
        confirmOrderActivity.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        confirmOrderActivity.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
        confirmOrderActivity.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        confirmOrderActivity.tvDetailStart = Utils.findRequiredViewAsType(source, R.id.tv_detail_start, "field 'tvDetailStart'", TextView.class);
        confirmOrderActivity.tvCityStart = Utils.findRequiredViewAsType(source, R.id.tv_city_start, "field 'tvCityStart'", TextView.class);
        confirmOrderActivity.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", LinearLayout.class);
        confirmOrderActivity.tvDetailEnd = Utils.findRequiredViewAsType(source, R.id.tv_detail_end, "field 'tvDetailEnd'", TextView.class);
        confirmOrderActivity.tvCityEnd = Utils.findRequiredViewAsType(source, R.id.tv_city_end, "field 'tvCityEnd'", TextView.class);
        confirmOrderActivity.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", LinearLayout.class);
        confirmOrderActivity.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        confirmOrderActivity.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                confirmOrderActivity.onClick(p0);
            }
        });
        confirmOrderActivity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity confirmOrderActivity = this.target;
        // A second unbind() throws here, before anything is cleared.
        if (confirmOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        confirmOrderActivity.viewTop = null;
        confirmOrderActivity.tvCancel = null;
        confirmOrderActivity.rlTitle = null;
        confirmOrderActivity.tvRmb = null;
        confirmOrderActivity.rlTop = null;
        confirmOrderActivity.tvDistanceTitle = null;
        confirmOrderActivity.tvDistance = null;
        confirmOrderActivity.rlDistance = null;
        confirmOrderActivity.line = null;
        confirmOrderActivity.tvDetailStart = null;
        confirmOrderActivity.tvCityStart = null;
        confirmOrderActivity.rlStart = null;
        confirmOrderActivity.tvDetailEnd = null;
        confirmOrderActivity.tvCityEnd = null;
        confirmOrderActivity.rlEnd = null;
        confirmOrderActivity.line2 = null;
        confirmOrderActivity.tvConfirm = null;
        confirmOrderActivity.tvTime = null;
        // Listeners are removed after the fields are nulled so the views no longer reference the
        // activity through the anonymous listener classes.
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        this.tvConfirmView.setOnClickListener(null);
        this.tvConfirmView = null;
    }
}
