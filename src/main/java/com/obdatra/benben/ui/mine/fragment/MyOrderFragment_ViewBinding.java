/*
 * Binds the four view fields of MyOrderFragment by id in the constructor and nulls them in unbind,
 * which may run only once per binding.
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

public class MyOrderFragment_ViewBinding implements Unbinder {
    private MyOrderFragment target;

    public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, with the quoted field name in the message.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the fields can still be nulled after this.target is
        // cleared.
        MyOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, refreshLayout is null, which getOrdersListFail checks before ending the
        // spinners.
        target.tvNoData = null;
        target.emptyLayout = null;
        target.rvList = null;
        target.refreshLayout = null;
    }
}
