/*
 * Binds one cancellation-reason row: its name plus a checkbox icon picked from the item's
 * isSelect() flag, so changing the flag and rebinding changes the icon.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.CancellationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class CancellationAdapter extends CommonQuickAdapter<CancellationBean> {
    public CancellationAdapter() {
        super(R.layout.item_cancellation);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancellationBean item) {
        helper.setText(R.id.tv_type_name, item.getName());
        // Both branches set the icon, so a recycled row never keeps the previous item's state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.img_selector, R.mipmap.ic_cancellation_select);
        } else {
            helper.setImageResource(R.id.img_selector, R.mipmap.ic_cancellation_unselect);
        }
    }
}
