/*
 * Fills the @BindView fields of ContributionDriverActivity from a view tree and clears them again.
 * The one-argument constructor binds against the activity window's decor view. The two-argument
 * one looks up each id in source with Utils.findRequiredViewAsType, which fails when an id is
 * missing or its view is of another type. unbind nulls every field and throws if it is called a
 * second time.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContributionDriverActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ContributionDriverActivity target;

  public ContributionDriverActivity_ViewBinding(ContributionDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContributionDriverActivity_ViewBinding(ContributionDriverActivity target, View source) {
    this.target = target;

    // The activity's result callbacks test this field for null to tell whether the views are still
    // bound.
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.iv_driver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'iv_driver'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", TextView.class);
    target.rl_driver = Utils.findRequiredViewAsType(source, R.id.rl_driver, "field 'rl_driver'", RelativeLayout.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    target.refresh_driver = Utils.findRequiredViewAsType(source, R.id.refresh_driver, "field 'refresh_driver'", SmartRefreshLayout.class);
    target.refresh_user = Utils.findRequiredViewAsType(source, R.id.refresh_user, "field 'refresh_user'", SmartRefreshLayout.class);
    target.rv_driver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rv_driver'", RecyclerView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.driver_noData = Utils.findRequiredViewAsType(source, R.id.driver_noData, "field 'driver_noData'", LinearLayout.class);
    target.user_noData = Utils.findRequiredViewAsType(source, R.id.user_noData, "field 'user_noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContributionDriverActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's contributionDriver and contributionUser return early.
    target.tv_all_num = null;
    target.tv_driver = null;
    target.tv_user = null;
    target.iv_driver = null;
    target.iv_user = null;
    target.rl_driver = null;
    target.rl_user = null;
    target.refresh_driver = null;
    target.refresh_user = null;
    target.rv_driver = null;
    target.rv_user = null;
    target.driver_noData = null;
    target.user_noData = null;
  }
}
