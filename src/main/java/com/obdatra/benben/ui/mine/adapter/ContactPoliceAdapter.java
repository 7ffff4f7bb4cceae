/*
 * Binds each phone number string as a row whose label reads "呼叫" and two spaces before the number.
 */
package com.obdatra.benben.ui.mine.adapter;

import com.obdatra.benben.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

public class ContactPoliceAdapter extends CommonQuickAdapter<String> {
    public ContactPoliceAdapter() {
        super(R.layout.item_contact_police);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_phone,"呼叫  "+item);


    }
}
