/*
 * Binds fee rows for an order: each OrderItemBean fills a name label and an amount label.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.OrderItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderFeeAdapter extends BaseQuickAdapter<OrderItemBean,BaseViewHolder> {
    public OrderFeeAdapter() {
        super(R.layout.item_order_fee);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        // The money is shown exactly as the bean holds it, with no rounding or currency sign
        // added.
        helper.setText(R.id.tv_fee_name,item.getName())
                .setText(R.id.tv_money,item.getMoney());
    }
}
