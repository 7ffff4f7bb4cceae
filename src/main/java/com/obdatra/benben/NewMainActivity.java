/*
 * Hosts the home screen: on creation it starts PlayVoiceService and puts a HomeFragment into
 * fl_container. A repeat launch arrives through onNewIntent and does not create a second fragment.
 */
package com.obdatra.benben;

import android.content.Intent;

import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.ui.home.HomeFragment;
import com.obdatra.benben.ui.home.service.PlayVoiceService;

/**
 * 主界面：启动页，承载首页地图 HomeFragment，并启动语音播报服务
 */
public class NewMainActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        startService(new Intent(this, PlayVoiceService.class));
        // Commits at once, so the fragment is in place before initViewsAndEvents returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, new HomeFragment())
                .commitNowAllowingStateLoss();
    }

    /** singleTask: going to the main screen again returns here; HomeFragment reloads in onResume. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls return the newest intent rather than the launch one.
        setIntent(intent);
    }
}
