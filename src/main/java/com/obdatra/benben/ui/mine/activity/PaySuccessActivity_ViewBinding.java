/*
 * Binds PaySuccessActivity's three annotated fields to views found by id under a root view,
 * failing at bind time if a required id is missing. The see-service button gets a debouncing
 * listener that forwards the tapped view to onClick. unbind clears the fields and that listener,
 * and may run only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View tvSeeServiceView;

  /**
   * Uses the window's decor view as the search root.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_service, "field 'tvSeeService' and method 'onClick'");
    target.tvSeeService = Utils.castView(view, R.id.tv_see_service, "field 'tvSeeService'", TextView.class);
    // Kept so unbind can remove the listener after the activity field is nulled.
    tvSeeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStyle = null;
    target.tvTime = null;
    target.tvSeeService = null;

    tvSeeServiceView.setOnClickListener(null);
    tvSeeServiceView = null;
  }
}
