/*
 * Binds one team-promotion member row: avatar through Glide, name, phone, a badge for child
 * members, join time, and counts of invites, orders and profit. Text fields pass through isNull
 * first. Glide uses the context given to the constructor, and li_item is registered as a clickable
 * child for the list owner to handle.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.TeamPromotionBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ContributionNewAdapter extends CommonQuickAdapter<TeamPromotionBean.DataDTOX.DataDTO> {

    private final Context mContext;

    public ContributionNewAdapter(Context context) {
        super(R.layout.item_contribution_new);
        addChildClickViewIds(R.id.li_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPromotionBean.DataDTOX.DataDTO item) {
        ImageView img_head = helper.getView(R.id.cir_head);
        Glide.with(mContext)
                .asBitmap()
                .load(isNull(item.getHead_img()))
                .error(R.mipmap.ic_logo)
                .into(img_head);
        helper.setText(R.id.tv_name, isNull(item.getUser_nickname()));
        helper.setText(R.id.tv_phone, isNull(item.getMobile()));

        // The badge shows only when is_child equals 1; any other value removes it from layout.
        helper.getView(R.id.iv_contribution).setVisibility(item.getIs_child() == 1 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_time, isNull(item.getCreate_time()));
        helper.setText(R.id.tv_person, item.getInvite_num() + "人");

        helper.setText(R.id.tv_number, item.getOrder_num() + "单");

        helper.setText(R.id.tv_money, item.getProfit() + "元");

    }

    public String isNull(String str) {
        // Null, empty and the literal text "null" all become "", so a nickname of "null" displays
        // nothing; any other string passes through unchanged.
        return !TextUtils.isEmpty(str) && !str.equals("null") ? str : "";
    }
}
