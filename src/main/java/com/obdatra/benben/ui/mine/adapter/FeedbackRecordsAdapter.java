/*
 * Binds one feedback record: a body that collapses to 40 characters with an expand toggle,
 * contact, type and time labels, a grid of thumbnail images, the author's avatar and, when
 * present, the platform's reply.
 */
package com.obdatra.benben.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatra.benben.R;
import com.obdatra.benben.ui.mine.bean.FeedbackRecordsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.previewlibrary.wight.NineGridTestLayout;

import java.util.ArrayList;

public class FeedbackRecordsAdapter extends CommonQuickAdapter<FeedbackRecordsBean.DataInfo> {
    public FeedbackRecordsAdapter() {
        super(R.layout.item_feedback_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordsBean.DataInfo item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_expand = helper.getView(R.id.iv_expand);
        // Bodies longer than 40 characters start collapsed to their first 40 and show the toggle;
        // shorter or null bodies show in full with the toggle hidden.
        if (item.getBody() != null && item.getBody().length() > 40) {
            helper.setGone(R.id.iv_expand, false);
            iv_expand.setImageResource(R.mipmap.ic_char_expand);
            tv_content.setText(item.getBody().substring(0, 40));
        } else {
            helper.setGone(R.id.iv_expand, true);
            tv_content.setText(item.getBody());
        }

        // The listener is set on every bind, replacing the one from the row's previous item, so it
        // toggles this item's body.
        iv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is read from the shown text: a collapsed body is at most 40 characters
                // after trimming, so a tap expands it, and a tap on the full body cuts it back to
                // 40 with the expand icon.
                if (tv_content.getText().toString().trim() != null && tv_content.getText().toString().trim().length() > 40) {
                    tv_content.setText(item.getBody().substring(0, 40));
                    iv_expand.setImageResource(R.mipmap.ic_char_expand);
                } else {
                    tv_content.setText(item.getBody());
                    iv_expand.setImageResource(R.mipmap.ic_char_top);
                }

            }
        });
        helper.setText(R.id.tv_phone, "联系方式：" + item.getContact())
                .setText(R.id.tv_feedback_type, "反馈类型：" + item.getType())
                .setText(R.id.tv_feedback_time, "反馈时间：" + item.getCreate_time());

        NineGridTestLayout ngv_view = helper.findView(R.id.ngv_view);
        // The image grid is given the thumbnails, or emptied when there are none.
        if (item.getThumb() != null && item.getThumb().size() > 0) {
            ngv_view.setUrlList(item.getThumb());
        } else {
            ngv_view.setUrlList(new ArrayList<>());
        }
        ImageView img_head = helper.getView(R.id.img_head);
        ImageLoaderUtils.display(getContext(), img_head, item.getHead_img(), R.mipmap.ic_default_header);
        // The reply block appears only when is_replay equals 1 and is removed for any other value.
        if (1 == item.getIs_replay()) {
            helper.setGone(R.id.ll_reply, false);
            helper.setText(R.id.tv_reply, "平台回复：" + item.getReplay());
        } else {
            helper.setGone(R.id.ll_reply, true);
        }

    }
}
