/*
 * Binds one wallet ledger row: a title built from the change type, a time, and a signed amount
 * coloured by direction.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;

public class WalletAdapter extends CommonQuickAdapter<WalletBean> {

    public WalletAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean item) {
        // The nickname is appended after a space only when it is non-empty, so rows without one
        // avoid a trailing space.
        if (TextUtils.isEmpty(item.getLog_user_nickname())){
            helper.setText(R.id.tv_title,item.getChange_type());
        }else {
            helper.setText(R.id.tv_title,item.getChange_type() + " " + item.getLog_user_nickname());
        }
        helper.setText(R.id.tv_time,item.getCreate_time());
        TextView textView = helper.getView(R.id.tv_num);
        // Direction is read from the raw change_money text: a minus sign anywhere in it gives
        // color_4B5269, otherwise color_EA4646.
        if (item.getChange_money().contains("-")){
            textView.setTextColor(getContext().getResources().getColor(R.color.color_4B5269));
        }else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_EA4646));
        }
        String money = ArithUtils.saveSecond(item.getChange_money());
        // A plus is added only to non-empty formatted amounts without a minus, so a raw "-3" keeps
        // its own sign and a raw "3" gets a leading plus.
        if (!StringUtils.isEmpty(money) && !money.contains("-")){
            money = "+" +money;
        }
        textView.setText(money);
    }


}
