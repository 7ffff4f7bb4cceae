/*
 * Selection lives in the data items themselves: the constructor's tap listener rewrites every
 * item's flag, convert styles each chip from that flag, and getSelectedTitle scans for the flagged
 * item. Nothing else records the choice, so new data brings whatever flags its items already
 * carry.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.FeedbackTypeInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;

/**
 * A selectable feedback type chip whose look follows isSelect(); a tap chooses one chip only.
 */
public class FeedbackItemTypeAdapter extends CommonQuickAdapter<FeedbackTypeInfo> {
    public FeedbackItemTypeAdapter() {
        super(R.layout.item_feedback_item_type);
        setOnItemClickListener((adapter, view, position) -> {
            // Every flag is rewritten, true only at the tapped position, and the full refresh also
            // redraws the chip that lost its highlight.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(i == position);
            }
            notifyDataSetChanged();
        });
    }

    /** The title of the chip chosen by a tap, or null while none is. */
    public String getSelectedTitle() {
        for (FeedbackTypeInfo info : getData()) {
            if (info.isSelect()) {
                return info.getTitle();
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeInfo item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle() + "");

        if (item.isSelect()) {
            tv_title.setBackgroundResource(R.drawable.shape_4radius_solid_16baa1);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.theme));
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_4radiu_bfbfbf);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }

    }
}
