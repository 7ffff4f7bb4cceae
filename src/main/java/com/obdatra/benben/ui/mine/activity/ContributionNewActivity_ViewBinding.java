/*
 * Binds ContributionNewActivity's view fields to views found by id under a root view, using
 * ButterKnife's Utils helpers, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the root. unbind may be called only once.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;

public class ContributionNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ContributionNewActivity target;

  @UiThread
  public ContributionNewActivity_ViewBinding(ContributionNewActivity target) {
    // Searching from the decor view covers the whole content of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionNewActivity_ViewBinding(ContributionNewActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has another type. The message names the field, for example "field 'img_back'".
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.iv_calender = Utils.findRequiredViewAsType(source, R.id.iv_calender, "field 'iv_calender'", ImageView.class);
    // viewTop is bound as a plain View, so no cast is applied.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_direct = Utils.findRequiredViewAsType(source, R.id.tv_direct, "field 'tv_direct'", TextView.class);
    target.tv_interpenetration = Utils.findRequiredViewAsType(source, R.id.tv_interpenetration, "field 'tv_interpenetration'", TextView.class);
    target.lin_all = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'lin_all'", LinearLayout.class);
    target.lin_direct = Utils.findRequiredViewAsType(source, R.id.lin_direct, "field 'lin_direct'", LinearLayout.class);
    target.lin_interpenetration = Utils.findRequiredViewAsType(source, R.id.lin_interpenetration, "field 'lin_interpenetration'", LinearLayout.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.iv_direct = Utils.findRequiredViewAsType(source, R.id.iv_direct, "field 'iv_direct'", ImageView.class);
    target.iv_interpenetration = Utils.findRequiredViewAsType(source, R.id.iv_interpenetration, "field 'iv_interpenetration'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionNewActivity target = this.target;
    // A second call throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer refers to those
    // views.
    target.img_back = null;
    target.iv_calender = null;
    target.viewTop = null;
    target.tv_all = null;
    target.tv_direct = null;
    target.tv_interpenetration = null;
    target.lin_all = null;
    target.lin_direct = null;
    target.lin_interpenetration = null;
    target.iv_all = null;
    target.iv_direct = null;
    target.iv_interpenetration = null;
    target.noData = null;
    target.rvList = null;
    target.ed_search = null;
  }
}
