/*
 * Binds one order card: an optional price, status text, a fixed title, time, start and end
 * addresses, order number and appointment details. The no-argument constructor leaves mIsShowMoney
 * false, so only the boolean constructor can make the price appear.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.ArithUtils;

public class MyOrderAdapter extends CommonQuickAdapter<MyOrderDetailBean> {

    private boolean mIsShowMoney;

    public MyOrderAdapter() {
        super(R.layout.item_myorder);
    }

    public MyOrderAdapter(boolean isShowMoney) {
        super(R.layout.item_myorder);
        this.mIsShowMoney = isShowMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailBean item) {


        // When shown, the price is formatted by ArithUtils.saveSecond with "元" appended; otherwise
        // the view is removed from layout.
        if (mIsShowMoney) {
            helper.setGone(R.id.tv_money, false);
            helper.setText(R.id.tv_money, ArithUtils.saveSecond(item.getOrder_money()) + "元");


        } else {
            helper.setGone(R.id.tv_money, true);

        }

        int status = item.getStatus();

        helper.setText(R.id.tv_status, item.getStatus_text());

        // Status -1 replaces the server's status text with "已关闭".
        if (-1 == item.getStatus()) {

            helper.setText(R.id.tv_status, "已关闭");

        }
        helper.setText(R.id.tv_title, "示例出行");

        helper.setText(R.id.tv_time, item.getAdd_time());

        // Each address is set only when present, so a missing address leaves whatever text the
        // recycled view last held.
        if (item.getStart_address() != null) {
            helper.setText(R.id.tv_address_start, item.getStart_address().getAddress());
        }
        if (item.getEnd_address() != null) {
            helper.setText(R.id.tv_address_end, item.getEnd_address().getAddress());
        }

        helper.setText(R.id.tv_order_number, "订单编号：" + item.getOrder_sn());

        // An is_appointment of 1 shows the appointment time row and the type label; any other
        // value hides both.
        if (item.getIs_appointment() == 1) {
            helper.setText(R.id.tv_appointment, item.getAppointment_time());
            helper.setGone(R.id.lin_appointment, false);
            helper.setGone(R.id.tv_type, false);
        } else {
            helper.setGone(R.id.lin_appointment, true);
            helper.setGone(R.id.tv_type, true);
        }


    }
}
