/*
 * Binds one invited-driver row with avatar, nickname, invitation count and creation time.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.ImageView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ContributionUser;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ContributionDriverAdapter extends CommonQuickAdapter<ContributionUser.ListDTO.DataDTOBean> {
    public ContributionDriverAdapter() {
        super(R.layout.item_contribution_driver);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionUser.ListDTO.DataDTOBean item) {
        ImageView imgHead = helper.getView(R.id.cir_head);
        // ic_default_header is handed to ImageLoaderUtils as the fallback image for the avatar.
        ImageLoaderUtils.display(getContext(), imgHead, item.getHead_img(), R.mipmap.ic_default_header);
        helper.setText(R.id.tv_name, item.getUser_nickname());
        // The count is wrapped as "共邀请：" + count + "名用户", so a count of 3 reads 共邀请：3名用户.
        helper.setText(R.id.tv_number, "共邀请：" + item.getInvit_count() + "名用户");
        helper.setText(R.id.tv_time, item.getCreate_time());


    }
}
