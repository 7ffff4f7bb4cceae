/*
 * Shows a fixed cancelled-order message under the title 取消成功 and reads no intent data; its submit
 * button just closes the screen, returning to whatever lies below it.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;

/**
 * 订单取消成功: tells the driver the order is cancelled; the button closes it.
 */
public class CancelSuccessActivity extends BaseTitleActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_success;
    }

    @Override
    protected String getActionBarTitle() {
        return "取消成功";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.tv_submit).setOnClickListener(v -> finish());
    }
}
