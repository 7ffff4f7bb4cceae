/*
 * Connects the seven view fields of a MoneyListFragment to views in its inflated layout and
 * releases them again. The constructor looks each view up by id, and unbind clears the stored
 * fragment and nulls every field.
 */
package com.obdatra.benben.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyListFragment_ViewBinding implements Unbinder {
    private MoneyListFragment target;

    public MoneyListFragment_ViewBinding(MoneyListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when source lacks the id or the view
        // has a different type.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.lin_order = Utils.findRequiredViewAsType(source, R.id.lin_order, "field 'lin_order'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        MoneyListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old views.
        target.tvNoData = null;
        target.lin_order = null;
        target.emptyLayout = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.tv_order = null;
        target.tv_num = null;
    }
}
