/*
 * Screen that hosts MineFragment as its only content. Once BaseActivity has inflated
 * activity_mine, initViewsAndEvents colours the status bar with the theme colour and swaps a new
 * fragment into fl_container.
 */
package com.obdatra.benben.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.ui.mine.MineFragment;
import com.example.framwork.utils.StatusBarUtil;

public class MineActivity extends BaseActivity {
    MineFragment mineFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine;
    }

    /**
     * The launching Intent carries nothing this screen reads.
     */
    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setStatusBarColor(this, R.color.theme);


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A new instance each call; it replaces whatever fl_container holds, such as the fragment
        // restored when the activity is re-created.
        mineFragment = new MineFragment();
        transaction.replace(R.id.fl_container, mineFragment);
        // Runs the replace synchronously, so the fragment exists on return, and does not throw if
        // state was already saved.
        transaction.commitNowAllowingStateLoss();
    }
}
