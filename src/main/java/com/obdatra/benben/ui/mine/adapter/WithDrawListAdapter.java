/*
 * Binds one withdrawal record: a title from the remark and nickname, the time, the amount
 * formatted by ArithUtils.saveSecond, and a status label whose text and colour come from
 * check_status.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;

public class WithDrawListAdapter extends CommonQuickAdapter<WalletBean> {

    public WithDrawListAdapter() {
        super(R.layout.item_withdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {
        // The nickname is always appended after a space, unlike the wallet list, so an empty
        // nickname leaves a trailing space.
        helper.setText(R.id.tv_title,item.getRemark() + " " + item.getLog_user_nickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(ArithUtils.saveSecond(item.getChange_money()));
        TextView tvStatus = helper.getView(R.id.tv_status);
        int check_status = item.getCheck_status();
        // Codes map as follows: 0 is unreviewed in color_FF9A46; 2 rejected and 5 transfer failed
        // are in color_EA4646; 1 approved, 3 awaiting transfer and 4 received are in color_666666.
        if (check_status == 0){
            tvStatus.setText("未审核");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_FF9A46));
        }else if (2 == check_status || 5 == check_status){
            if (2 == check_status) {
                tvStatus.setText("审核驳回");
            }else {
                tvStatus.setText("转账失败");
            }
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_EA4646));
        }else if (4 == check_status || 3 == check_status || 1 == check_status){
            if (4 == check_status) {
                tvStatus.setText("已到账");
            }else if (3 == check_status){
                tvStatus.setText("待转账");
            }else {
                tvStatus.setText("审核通过");
            }
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
    }


}
