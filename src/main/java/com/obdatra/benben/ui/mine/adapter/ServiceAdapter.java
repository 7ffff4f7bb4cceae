/*
 * Binds one subscription plan tile: name, length in days, current price and a struck-through
 * original price. The whole tile is recoloured when the plan's select flag is set. Selection lives
 * only in each bean's flag; the adapter keeps none of its own.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.ServiceBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;

public class ServiceAdapter extends CommonQuickAdapter<ServiceBean> {
    public ServiceAdapter() {
        super(R.layout.item_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        LinearLayout lin = helper.getView(R.id.ll_month);
        // Both branches set the background and all five text colours, so a recycled tile never
        // mixes selected and unselected styles.
        if (item.isSelect()) {
            lin.setBackgroundResource(R.drawable.shape_4radius_solid_f4fcf9);
            helper.setTextColor(R.id.tv_month_name,getContext().getResources().getColor(R.color.theme));
            helper.setTextColor(R.id.tv_month_days,getContext().getResources().getColor(R.color.theme));
            helper.setTextColor(R.id.tv_rmb,getContext().getResources().getColor(R.color.theme));
            helper.setTextColor(R.id.tv_price,getContext().getResources().getColor(R.color.theme));
            helper.setTextColor(R.id.tv_old_price,getContext().getResources().getColor(R.color.theme));
        } else {
            lin.setBackgroundResource(R.drawable.shape_4radiu_eeeeee);
            helper.setTextColor(R.id.tv_month_name,getContext().getResources().getColor(R.color.color_4B5269));
            helper.setTextColor(R.id.tv_month_days,getContext().getResources().getColor(R.color.color_818B94));
            helper.setTextColor(R.id.tv_rmb,getContext().getResources().getColor(R.color.color_4B5269));
            helper.setTextColor(R.id.tv_price,getContext().getResources().getColor(R.color.color_4B5269));
            helper.setTextColor(R.id.tv_old_price,getContext().getResources().getColor(R.color.color_818B94));
        }
        helper.setText(R.id.tv_month_name, item.getName());
        helper.setText(R.id.tv_month_days, item.getDay_number() + "天");
        // Both prices go through ArithUtils.saveSecond before display, and the old price also gets
        // the 原价¥ prefix.
        helper.setText(R.id.tv_price, ArithUtils.saveSecond(item.getPrice()));
        TextView old_price = helper.getView(R.id.tv_old_price);
        old_price.setText("原价¥" + ArithUtils.saveSecond(item.getLine_price()));
        // setFlags replaces the paint's whole flag set with strike-through alone, which drops
        // anti-aliasing, so anti-aliasing is turned back on right after. Calling the two in the
        // other order would lose it.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        old_price.getPaint().setAntiAlias(true);//抗锯齿
    }

}
