/*
 * Binds one contribution line with the time part, nickname, score change and phone number, chained
 * on a single view holder.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.text.TextUtils;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ConstributionInnerBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class CotributionChildAdapter2 extends CommonQuickAdapter<ConstributionInnerBean> {
    public CotributionChildAdapter2() {
        super(R.layout.item_contribute_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstributionInnerBean item) {

        String time=item.getCreate_time();
        if (!TextUtils.isEmpty(time)){
            // substring(10) drops the first ten characters, so a non-empty time must be at least
            // ten long; a sixteen-character value leaves its last six.
            time=time.substring(10);
        }
        helper.setText(R.id.tv_time,time).setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_tg,item.getChange_score()+"").setText(R.id.tv_phone, item.getMobile());

    }
}
