/*
 * Puts the views of the online-time screen into the activity's fields and clears them again on
 * unbind. The one-argument constructor looks the views up in the window's decor view. The
 * two-argument constructor looks them up under any root it is given. unbind may run only once: a
 * second call finds the target already cleared and throws.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ValidateOnlineTimeActivity_ViewBinding implements Unbinder {
  private ValidateOnlineTimeActivity target;

  public ValidateOnlineTimeActivity_ViewBinding(ValidateOnlineTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is missing under source or the view
   * has another type, so every listed view must exist in the layout.
   */
  public ValidateOnlineTimeActivity_ViewBinding(ValidateOnlineTimeActivity target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvHourCount = Utils.findRequiredViewAsType(source, R.id.tv_hour_count, "field 'mTvHourCount'", TextView.class);
    target.mTvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ValidateOnlineTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.mTvHourCount = null;
    target.mTvDayNum = null;
  }
}
