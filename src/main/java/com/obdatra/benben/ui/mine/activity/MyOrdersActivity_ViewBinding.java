/*
 * Binds the tab strip and pager fields of MyOrdersActivity by view id, searching the window decor
 * view unless another root is given. unbind clears both fields. A second unbind throws, because
 * the first one nulls the target.
 */
package com.obdatra.benben.ui.mine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.example.framwork.widget.tablayout.SlidingTabLayout;

public class MyOrdersActivity_ViewBinding implements Unbinder {
    private MyOrdersActivity target;

    public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
        this.target = target;

        // Required lookups fail with the field name if the id is missing or the view has another
        // type.
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", SlidingTabLayout.class);
        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLayout = null;
        target.vpView = null;
    }
}
