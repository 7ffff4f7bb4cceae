/*
 * Binds one wallet points-change row with title, time and a signed amount whose colour marks
 * spending apart from earning.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.BonusBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;

public class BonusAdapter extends CommonQuickAdapter<BonusBean> {
    public BonusAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreate_time());

        TextView tv_num = helper.getView(R.id.tv_num);
        // contains is called on the raw score, so the score must be non-null here; a score holding
        // "-" gets color_4B5269 and any other gets color_EA4646.
        if (item.getChange_score().contains("-")) {
            tv_num.setTextColor(getContext().getResources().getColor(R.color.color_4B5269));
        } else {
            tv_num.setTextColor(getContext().getResources().getColor(R.color.color_EA4646));
        }

        String change_amount = item.getChange_score();
        change_amount = ArithUtils.saveSecond(change_amount);
        if (!StringUtils.isEmpty(change_amount)) {
            // Only non-empty text without a minus gains "+", so "5" ends as "+" before its
            // formatted form while "-5" keeps its own sign.
            if (!change_amount.contains("-")) {
                change_amount = "+" + change_amount;
            }
        }

        tv_num.setText(change_amount);


    }
}
