/*
 * Butter Knife binding for SecurityActivity. It finds the list, police label, refresh layout,
 * no-data label and empty layout in the root view and assigns them to the activity's fields. It
 * also sends rl_police clicks through a debouncing listener to the activity's no-argument onClick.
 * rl_police is held only in viewRlPolice, so unbind can detach its listener after clearing every
 * field.
 */
package com.obdatra.benben.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.obdatra.benben.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View viewRlPolice;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // With no root given, the window's decor view is used, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is absent or the view is of another type; the
    // quoted text names the field for that message.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", CustomRecyclerView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tv_police, "field 'tvPolice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // rl_police is not assigned to any activity field; only its click is bound, so the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_police, "method 'onClick'");
    viewRlPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener ignores further clicks that follow too closely, so a quick
        // double tap dials and reports only once.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.tvPolice = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.emptyLayout = null;

    viewRlPolice.setOnClickListener(null);
    viewRlPolice = null;
  }
}
