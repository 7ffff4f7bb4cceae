/*
 * Binds one system message row with its title, synopsis and creation time, plus an unread dot.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.SystemMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class SystemMessageAdapter extends CommonQuickAdapter<SystemMessageBean> {
    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getSynopsis());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // Only an is_read of 1 hides the dot; 0 or any other value shows it. Setting it both ways
        // keeps recycled rows correct.
        if (1 == item.getIs_read()){
            helper.setGone(R.id.tv_dot,true);
        }else {
            helper.setGone(R.id.tv_dot,false);
        }
    }
}
