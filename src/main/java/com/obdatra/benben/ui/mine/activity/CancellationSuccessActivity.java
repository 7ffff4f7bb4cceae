/*
 * Completes the cancellation on the client as soon as the screen opens. It clears the stored user,
 * rebuilds the network headers and broadcasts the cancel and logout events. Tapping done then goes
 * to the main screen.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import com.example.framwork.noHttp.core.NetSetting;
import com.obdatra.benben.R;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.FusionType;
import com.obdatra.benben.common.Goto;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销成功: the account is signed out here; done leads back to the logged-out main screen.
 */
public class CancellationSuccessActivity extends BaseTitleActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation_success;
    }

    @Override
    protected String getActionBarTitle() {
        return "注销成功";
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        AccountManger.getInstance(mActivity).setUserInfo(null);
        // The headers are rebuilt right after the user is cleared, so later requests go out with
        // the new headers.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        // The account, cancellation and reason screens finish on this event, so back from here
        // does not return into them.
        EventBus.getDefault().post(FusionType.EBKey.EB_CANCEL_ACCOUNT_SUCCESS);
        EventBus.getDefault().post(FusionType.EBKey.EB_LOGOUT_SUCCESS);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            Goto.goMain(mActivity);
            finish();
        });
    }
}
