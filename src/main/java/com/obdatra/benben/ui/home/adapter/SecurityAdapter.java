/*
 * Fills a list of safety articles from the item_security layout, setting each row's tv_title to
 * its article's title.
 */
package com.obdatra.benben.ui.home.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.SecurityBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * One row per safety article, showing its title.
 */
public class SecurityAdapter extends CommonQuickAdapter<SecurityBean> {
    public SecurityAdapter() {
        super(R.layout.item_security);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityBean item) {
        // Runs each time a row is bound as it scrolls into view, not once per item.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
