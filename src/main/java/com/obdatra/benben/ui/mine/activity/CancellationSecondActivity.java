/*
 * Confirm step. When sure is tapped, CancelPresenter.submitCancel sends the type and reason extras
 * received from the first step. On success the success screen opens and this one finishes.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.presenter.CancelPresenter;

/**
 * Second step of cancelling the account: the driver confirms, and the request is sent with the
 * reason of the first step.
 */
public class CancellationSecondActivity extends BaseTitleActivity implements CancelPresenter.ICancel {
    private String mType;
    private String mReason;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_second;
    }

    @Override
    protected String getActionBarTitle() {
        return "确认注销";
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Either extra is null if the starting intent lacks it, and it is passed to submitCancel
        // as is.
        mType = intent.getStringExtra("type");
        mReason = intent.getStringExtra("reason");
    }

    @Override
    protected void initViewsAndEvents() {
        CancelPresenter presenter = new CancelPresenter(mActivity, this);
        findViewById(R.id.tv_sure).setOnClickListener(v -> presenter.submitCancel(mType, mReason));
    }

    @Override
    public void operateSuccess(BaseResponseBean baseResponseBean) {
        Goto.goCancellationSuccess(mActivity);
        // Finishing here keeps the confirm screen from being reached with back after the account
        // is cancelled.
        finish();
    }
}
