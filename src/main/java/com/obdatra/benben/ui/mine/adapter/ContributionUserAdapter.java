/*
 * Binds one contributed-user row with avatar, nickname, time and counts of appointment and normal
 * orders; the driver id given at construction decides whether the avatar shows.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ContributionUser;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class ContributionUserAdapter extends CommonQuickAdapter<ContributionUser.ListDTO.DataDTOBean> {
    private String mDriverId = "";

    public ContributionUserAdapter(String driver_id) {
        super(R.layout.item_contribution_user);
        mDriverId = driver_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionUser.ListDTO.DataDTOBean item) {
        // An empty or null driver id hides the avatar on every row, and any non-empty id shows it;
        // the image is loaded into the view either way.
        if (TextUtils.isEmpty(mDriverId)) {
            helper.setGone(R.id.cir_head, true);
        } else {
            helper.setGone(R.id.cir_head, false);
        }

        ImageView imgHead = helper.getView(R.id.cir_head);
        ImageLoaderUtils.display(getContext(), imgHead, item.getHead_img(), R.mipmap.ic_default_header);

        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Each count gets its own label, so 2 appointment orders read 预约单数量：2.
        helper.setText(R.id.tv_appointment_number, "预约单数量：" + item.getAppointment_order_num());
        helper.setText(R.id.tv_normal_number, "普通单数量：" + item.getOrder_num());
    }
}
