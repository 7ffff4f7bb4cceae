/*
 * Connects MyCoinsSumActivity to its layout by finding the empty-state label, the empty layout,
 * the list and the refresh layout by id and storing them in the activity's fields. None of them
 * gets a click handler here. unbind nulls the same four fields and throws if called twice.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoinsSumActivity_ViewBinding implements Unbinder {
  private MyCoinsSumActivity target;

  @UiThread
  public MyCoinsSumActivity_ViewBinding(MyCoinsSumActivity target) {
    // With only an activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinsSumActivity_ViewBinding(MyCoinsSumActivity target, View source
  ) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has a different type.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinsSumActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rvList = null;
    target.refreshLayout = null;
  }
}
