/*
 * Shows an order-accepted confirmation screen. Half a second after its views are set up, it posts
 * "EB_MYORDER_GO_MAIN" on the default EventBus, opens the main screen and closes itself.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Handler;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;

import org.greenrobot.eventbus.EventBus;

public class GrabOrderSuccessActivity extends BaseTitleActivity {


    @Override
    protected String getActionBarTitle() {
        return "接单成功";
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_graborder_success;
    }

    @Override
    protected void initViewsAndEvents() {
        // A Handler created with no arguments uses the calling thread's looper, here the main
        // thread, so the runnable runs on the UI thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("EB_MYORDER_GO_MAIN");
                Goto.goMain(mActivity);
                finish();
            }
        }, 500);
    }
}
