/*
 * Start of the cancel-account flow. Tapping apply asks CancelPresenter for the cancel reasons, and
 * the CancelBean answer is passed on to the first step. Like the later screens of the flow, this
 * one closes on the cancel-success event.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.bean.CancelBean;
import com.obdatra.benben.ui.mine.presenter.CancelPresenter;

/**
 * 注销账户: what cancelling means; applying fetches the reasons and opens the first step.
 */
public class CancellationActivity extends BaseTitleActivity implements CancelPresenter.ICancelDetail {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected String getActionBarTitle() {
        return "注销账户";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        CancelPresenter presenter = new CancelPresenter(mActivity, this);
        // Each tap sends a new request; the next screen opens only when getDetailSuccess is
        // called.
        findViewById(R.id.tv_apply).setOnClickListener(v -> presenter.getCancelReasons());
    }

    @Override
    public void getDetailSuccess(CancelBean cancelBean) {
        Goto.goCancellationFirst(mActivity, cancelBean);
    }

    @Override
    public void onEventMainThread(String event) {
        if (FusionType.EBKey.EB_CANCEL_ACCOUNT_SUCCESS.equals(event)) {
            finish();
        }
    }
}
