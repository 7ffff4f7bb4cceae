/*
 * Binds one online session in the nested per-day list: labelled start and end times plus the
 * session's total duration text.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.OnlineTimeInnerBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ValidateOnlineTimeInnerAdapter extends CommonQuickAdapter<OnlineTimeInnerBean> {
    public ValidateOnlineTimeInnerAdapter() {
        super(R.layout.item_validate_online_inner);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineTimeInnerBean item) {
        // Prefixing with an empty string turns time_string into text whatever its type, and a null
        // comes out as the word null.
        helper.setText(R.id.tv_time_up,"上线时间："+item.getStart_time())
                .setText(R.id.tv_time_down,"下线时间："+item.getEnd_time())
                .setText(R.id.tv_total_time,""+item.getTime_string());
    }

}
