/*
 * Binds one order row in the same way as the other order-center adapter, but on a layout that
 * shows the appointment block, with the order time and appointment time filled in. The confirm
 * button is registered for child clicks, and its text, enabled flag and background follow the
 * participation flag.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.util.SparseArray;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;

public class OrderCenterAdapters extends CommonQuickAdapter<MyOrderDetailBean> {
    private SparseArray mCountDownCounters;

    public OrderCenterAdapters() {
        super(R.layout.item_order_center_3);
        mCountDownCounters = new SparseArray<>();
        addChildClickViewIds(R.id.tv_confirm_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailBean item) {
        TextView textView = helper.getView(R.id.tv_confirm_order);
        // Only 1 counts as joined. All three button properties are set in both branches so that a
        // reused row never keeps the previous order's state.
        if (item.getIs_participate_in() == 1) {
            textView.setText("已参与");
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_22radius_solid_bfbfbf);
        } else {
            textView.setText("确认接单");
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.shape_theme_radius25);
        }
        helper.setVisible(R.id.lin_appointment, true);
        helper.setText(R.id.tv_order_time, "下单时间：" + item.getAdd_time());
        helper.setText(R.id.tv_appointment, item.getAppointment_time());
        if (item.getUser() != null)
        {
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.iv_cus_header),
                    item.getUser().getHead_img(), R.mipmap.ic_default_header);
            // Keeping index 7 onward of an eleven-digit mobile leaves its last four digits.
            helper.setText(R.id.tv_name, "客户名称：尾号" + item.getUser().getMobile().substring(7));
        }
        // add_time is written twice, here and into tv_order_time with a colon, so both labels show
        // the same time.
        helper.setText(R.id.tv_time,"下单时间" + item.getAdd_time());
        helper.setText(R.id.tv_distance,item.getDistance()+"km");
        if (item.getStart_address()!=null)
            helper.setText(R.id.tv_address_start,item.getStart_address().getAddress());
        if (item.getEnd_address()!=null)
            helper.setText(R.id.tv_address_end,item.getEnd_address().getAddress());
        helper.setText(R.id.tv_order_number,"订单编号：" + item.getOrder_sn());
        helper.setText(R.id.tv_num, item.getDriver_number() + "名");
    }



}
