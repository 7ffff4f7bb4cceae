/*
 * Binds one contribution day group: a date header plus a nested vertical list whose rows
 * CotributionChildAdapter draws from the group's inner entries. Each bind installs a fresh layout
 * manager and adapter on the nested RecyclerView, and adds a 0.5 dp divider inset 16 dp on each
 * side only when none is attached.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ConstributionInnerBean;
import com.obdatra.benben.ui.mine.bean.ConstributionOutBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.DensityUtil;
import com.fondesa.recyclerviewdivider.DividerBuilder;

import java.util.List;

public class ContributionAdapter extends CommonQuickAdapter<ConstributionOutBean> {
    public ContributionAdapter() {
        super(R.layout.item_contribution_sum);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstributionOutBean item) {

        helper.setText(R.id.tv_time, item.getDate());

        RecyclerView rvList = helper.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Because the adapter is new on every bind, entries from the item the row showed before
        // are dropped rather than added to.
        CotributionChildAdapter adapter = new CotributionChildAdapter();
        rvList.setAdapter(adapter);

        // The nested list keeps its divider when the row is bound again.
        if (rvList.getItemDecorationCount() == 0) {
            new DividerBuilder(getContext())
                    .size(DensityUtil.getInstance().dip2px(getContext(), 0.5f))
                    .color(Color.parseColor("#eeeeee"))
                    .insets(DensityUtil.getInstance().dip2px(getContext(), 16), DensityUtil.getInstance().dip2px(getContext(), 16))
                    .build()
                    .addTo(rvList);
        }


        List<ConstributionInnerBean> list = item.getList();
        // With a null or empty list the nested list stays empty.
        if (list != null && list.size() > 0) {
            adapter.addNewData(list);
        }


    }
}
