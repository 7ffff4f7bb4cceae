/*
 * Shows order tabs whose titles come from the myorders_tabs string array, with one MyOrderFragment
 * for each tab, made from its position. The mTab intent extra picks the starting tab once the tab
 * strip is linked to the pager.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.fragment.MyOrderFragment;
import com.example.framwork.widget.tablayout.SlidingTabLayout;

public class MyOrdersActivity extends BaseTitleActivity {


    @BindView(R.id.tb_layout)
    SlidingTabLayout tbLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    /**
     * Defaults to 0, the first tab, when the intent carries no mTab extra.
     */
    private int mTab;

    private String[] mTitles;


    @Override
    protected void getIntentData(Intent mIntent) {
        mTab = mIntent.getIntExtra("mTab", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        mTitles = getResources().getStringArray(R.array.myorders_tabs);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed;
        // off-screen ones stay started.
        vpView.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return MyOrderFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        tbLayout.setViewPager(vpView);
        // setViewPager runs first so the strip knows the pages before a tab is chosen. With a
        // single title there is nothing to switch to.
        if (mTitles.length > 1) {
            tbLayout.setCurrentTab(mTab);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "我的接单";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_orders;
    }
}
