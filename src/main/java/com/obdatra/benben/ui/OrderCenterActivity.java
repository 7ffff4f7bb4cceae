/*
 * Order-taking centre with two swipeable tabs. The bound views come from BaseActivity's binding of
 * activity_order_center. initViewsAndEvents fills a title list and a fragment list index by index,
 * hands both to RankPagerAdapter, and links the ViewPager to the SlidingTabLayout. The back button
 * closes the screen.
 */
package com.obdatra.benben.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.ui.message.OrderFragment;
import com.obdatra.benben.ui.message.OrderFragments;
import com.obdatra.benben.ui.mine.adapter.RankPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class OrderCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_center;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        center_title.setText("接单中心");
        // Title i sits at the same index as fragment i added below, so both lists must be extended
        // together.
        ArrayList<String> mLeftSelectData = new ArrayList<>();
        mLeftSelectData.add("预约订单");
        mLeftSelectData.add("即时订单");
        ArrayList<Fragment> mFragmentList =new ArrayList<>();
        // Index 0, which is the tab selected below, holds OrderFragments.
        mFragmentList.add(OrderFragments.getInstance());
        mFragmentList.add(OrderFragment.getInstance());
        RankPagerAdapter mViewPagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), mFragmentList, mLeftSelectData);
        viewPager.setAdapter(mViewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTextBold(0);
        // Opens on the first tab.
        tabLayout.setCurrentTab(0);
        tabLayout.setSnapOnTabClick(true);
        // ViewPager keeps this many pages alive on each side of the current one, so with two pages
        // neither fragment is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
