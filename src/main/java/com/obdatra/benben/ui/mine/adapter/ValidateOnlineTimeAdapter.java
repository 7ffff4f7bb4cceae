/*
 * Binds one day of online-time records: the outer row shows the date and hosts a nested list of
 * that day's sessions, built by ValidateOnlineTimeInnerAdapter. Each bind gives the nested list a
 * fresh layout manager and a fresh inner adapter, so nothing from a previous day carries over when
 * the row is recycled.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.OnlineTimeInnerBean;
import com.obdatra.benben.ui.manage.model.OnlineTimeOutBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.DensityUtil;
import com.fondesa.recyclerviewdivider.DividerBuilder;

import java.util.List;

public class ValidateOnlineTimeAdapter extends CommonQuickAdapter<OnlineTimeOutBean> {
    public ValidateOnlineTimeAdapter() {
        super(R.layout.item_validate_online_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineTimeOutBean item) {

        helper.setText(R.id.tv_time,item.getDate());
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // The layout manager is replaced on every bind, which resets any scroll state of the
        // nested list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        ValidateOnlineTimeInnerAdapter validateOnlineTimeAdapter = new ValidateOnlineTimeInnerAdapter();
        rvList.setAdapter(validateOnlineTimeAdapter);
        // Dividers are 0.5dp thick with 16dp insets at both ends; a card bound again keeps its one.
        DividerBuilder builder = new DividerBuilder(getContext())
                .size(DensityUtil.getInstance().dip2px(getContext(), 0.5f))
                .color(Color.parseColor("#eeeeee"))
                .insets(DensityUtil.getInstance().dip2px(getContext(), 16), DensityUtil.getInstance().dip2px(getContext(), 16));
        if (rvList.getItemDecorationCount() == 0) {
            builder.build().addTo(rvList);
        }
        // A null or empty list adds nothing, so the fresh inner adapter stays empty and the day
        // shows its date with no sessions.
        List<OnlineTimeInnerBean> list = item.getList();
        if (list != null && list.size() > 0) {
            validateOnlineTimeAdapter.addNewData(list);
        }

    }
}
