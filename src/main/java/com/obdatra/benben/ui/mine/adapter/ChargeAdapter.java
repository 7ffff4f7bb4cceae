/*
 * Binds one recharge-amount chip that shows the amount name followed by "元" and is styled as
 * chosen or not from isSelect().
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ChargeMoneyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ChargeAdapter extends CommonQuickAdapter<ChargeMoneyBean> {
    public ChargeAdapter() {
        super(R.layout.item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeMoneyBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName() + "元");
        // Background and text colour are both reset in each branch, so a recycled chip cannot
        // carry the highlight of the item it showed before.
        if (item.isSelect()) {
            tv_title.setBackgroundResource(R.drawable.selector_recharge);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.theme));
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_4radiu_bfbfbf);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_1A1A1A));
        }
    }
}
