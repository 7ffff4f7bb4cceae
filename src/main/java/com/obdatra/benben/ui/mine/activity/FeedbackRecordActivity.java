/*
 * Feedback records: a single FeedbackPresenter.getSuggestionsList call on start fills a vertical
 * list through getListSuccess, with no paging or refresh on this screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.adapter.FeedbackRecordsAdapter;
import com.obdatra.benben.ui.mine.bean.FeedbackRecordsBean;
import com.obdatra.benben.ui.mine.presenter.FeedbackPresenter;

import java.util.List;

/**
 * 反馈记录: the driver's feedback, newest first, with photos and the platform's replies.
 */
public class FeedbackRecordActivity extends BaseTitleActivity implements FeedbackPresenter.IGetList {
    private FeedbackRecordsAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected String getActionBarTitle() {
        return "反馈记录";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mAdapter = new FeedbackRecordsAdapter();
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        new FeedbackPresenter(mActivity, this).getSuggestionsList();
    }

    @Override
    public void getListSuccess(List<FeedbackRecordsBean.DataInfo> feedbackTypeInfos) {
        // The whole answer is handed to the adapter in one call.
        mAdapter.addNewData(feedbackTypeInfos);
    }
}
