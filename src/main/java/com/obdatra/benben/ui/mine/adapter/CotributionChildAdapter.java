/*
 * Binds one contributor row inside a contribution day group: avatar with ic_default_header as
 * fallback, nickname and creation time.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.ImageView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ConstributionInnerBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class CotributionChildAdapter extends CommonQuickAdapter<ConstributionInnerBean> {
    public CotributionChildAdapter() {
        super(R.layout.item_contribution_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstributionInnerBean item) {
        ImageView img_head = helper.getView(R.id.iv_cus_header);

        ImageLoaderUtils.display(getContext(), img_head, item.getHead_img(), R.mipmap.ic_default_header);

        helper.setText(R.id.tv_name, item.getUser_nickname());

        // Appending "" makes the time a String even when it is null, which then shows as the text
        // "null".
        helper.setText(R.id.tv_is_open, item.getCreate_time() + "");

    }
}
