/*
 * Shows two paged referral lists, drivers (type 1) and users (type 2), each inside its own
 * SmartRefreshLayout, with a header total and an optional date range. initViewsAndEvents wires the
 * tab clicks, the calendar icon in the title bar and the lists, then requests page 1 of the driver
 * list. Every request goes through CommitionsSumPresenter, which answers through
 * contributionDriver or contributionUser. Those callbacks stop the refresh spinners, replace or
 * append rows depending on mPage, and switch between the list and its empty view. Both tabs share
 * mPage, mStartTime and mEndTime, so switching tabs or picking dates restarts at page 1.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.adapter.ContributionDriverAdapter;
import com.obdatra.benben.ui.mine.adapter.ContributionUserAdapter;
import com.obdatra.benben.ui.mine.bean.ContributionUser;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.CommitionsSumPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's ICommitionsList callbacks; initList passes this instance to the
 * presenter so its results come back here.
 */
public class ContributionDriverActivity extends BaseTitleActivity implements CommitionsSumPresenter.ICommitionsList {

    @BindView(R.id.tv_all_num)
    TextView tv_all_num;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_user)
    TextView tv_user;
    /**
     * Indicator under the driver tab, typed as TextView; only its visibility is changed, in
     * setVisi.
     */
    @BindView(R.id.iv_driver)
    TextView iv_driver;
    @BindView(R.id.iv_user)
    TextView iv_user;
    @BindView(R.id.rl_driver)
    RelativeLayout rl_driver;
    @BindView(R.id.rl_user)
    RelativeLayout rl_user;
    @BindView(R.id.refresh_driver)
    SmartRefreshLayout refresh_driver;
    @BindView(R.id.refresh_user)
    SmartRefreshLayout refresh_user;
    @BindView(R.id.rv_driver)
    RecyclerView rv_driver;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.driver_noData)
    LinearLayout driver_noData;
    @BindView(R.id.user_noData)
    LinearLayout user_noData;

    /**
     * Page of the latest request, shared by both lists; when it is 1 the callback replaces rows,
     * and above 1 it appends them.
     */
    private int mPage = 1;
    /**
     * Date range taken from CalendarPop; empty strings are sent until a range is picked.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private CommitionsSumPresenter mPresenter;
    /**
     * Selected tab, 1 for drivers and 2 for users; it decides which list a date selection reloads.
     */
    private int mType = 1;
    private ContributionDriverAdapter mDriverAdapter;
    private ContributionUserAdapter mUserAdapter;
    /**
     * Rows gathered across pages for the driver list; the adapter is handed this same list on
     * every callback.
     */
    private List<ContributionUser.ListDTO.DataDTOBean> mDriverList;
    private List<ContributionUser.ListDTO.DataDTOBean> mUserList;
    /**
     * Last total received for each tab, recorded even when the views are already unbound.
     */
    private String mDriverTotal;
    private String mUserTotal;

    @Override
    protected void getIntentData(Intent intent) {

    }

    /**
     * initClick and initTitle only register listeners that use mPresenter when they fire, so they
     * can run before initList creates it; initList ends with the first driver request.
     */
    @Override
    protected void initViewsAndEvents() {

        initClick();
        initTitle();
        initList();
    }

    /**
     * Each tap on the calendar icon builds a new CalendarPop; picking a range stores the dates,
     * resets to page 1 and reloads the tab named by mType.
     */
    private void initTitle() {

        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(view -> {

            CalendarPop calendarPop = new CalendarPop(mActivity);
            calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
                calendarPop.dismiss();
                mStartTime = startTime;
                mEndTime = endTime;
                // Reset so the callback clears the old rows instead of appending the filtered ones
                // after them.
                mPage = 1;
                if (mType == 1) {
                    mPresenter.getContributionDriver(1, 1, mStartTime, mEndTime, "");
                } else {
                    mPresenter.getContributionUser(1, 2, mStartTime, mEndTime, "");
                }
            });
            if (!calendarPop.isShowing()){
                calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
            }
        });
    }

    /**
     * Creates the presenter and gives each RecyclerView its own LayoutManager and adapter; a
     * LayoutManager can serve only one RecyclerView, hence two.
     */
    private void initList() {

        mPresenter = new CommitionsSumPresenter(mActivity,this);
        LinearLayoutManager driver = new LinearLayoutManager(this);
        LinearLayoutManager user = new LinearLayoutManager(this);
        mDriverList = new ArrayList<>();
        mUserList = new ArrayList<>();
        mDriverAdapter = new ContributionDriverAdapter();
        mUserAdapter = new ContributionUserAdapter("");
        rv_driver.setLayoutManager(driver);
        rv_user.setLayoutManager(user);
        rv_driver.setAdapter(mDriverAdapter);
        rv_user.setAdapter(mUserAdapter);

        mDriverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mDriverList, the list the adapter was last given through
                // setList, so the two stay aligned; the numeric id is turned into a string for
                // Goto.goContribution.
                String id = ""+mDriverList.get(position).getId();
                Goto.goContribution(ContributionDriverActivity.this,id);
            }
        });

        refresh_driver.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more bumps the shared page, so the callback appends, e.g. page 2 adds its
                // rows after page 1's.
                mPage++;
                mPresenter.getContributionDriver(mPage,1,mStartTime,mEndTime,"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull to refresh restarts at page 1 with the current date range.
                mPage = 1;
                mPresenter.getContributionDriver(mPage,1,mStartTime,mEndTime,"");
            }
        });
        refresh_user.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                mPresenter.getContributionUser(mPage,2,mStartTime,mEndTime,"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mPresenter.getContributionUser(mPage,2,mStartTime,mEndTime,"");
            }
        });

        // mType is still 1 here, so the first load is driver page 1 with no date range.
        mPresenter.getContributionDriver(mPage,mType,mStartTime,mEndTime,"");
    }

    /**
     * Takes one page of driver rows. The header text changes only when both total and used are
     * non-empty. A null or empty page shows driver_noData on page 1; on later pages it returns and
     * keeps the rows already shown. Otherwise page 1 clears mDriverList and later pages add to it,
     * so two pages of 10 give 20 rows.
     */
    @Override
    public void contributionDriver(String total, String used, List<ContributionUser.ListDTO.DataDTOBean> driverList) {

        mDriverTotal = total;
        // unbind nulls the bound views, so a reply arriving afterwards stops here; the total above
        // has still been recorded.
        if (tv_all_num == null) {
            return;
        }

        if (!TextUtils.isEmpty(total)&&!TextUtils.isEmpty(used)) {
            tv_all_num.setText("共邀请"+total+"名司机，"+used+"名用户已使用");
        }
        // Both finish calls run whichever gesture started the request, so the spinner stops in
        // either case.
        refresh_driver.finishRefresh();
        refresh_driver.finishLoadMore();
        if (driverList == null || driverList.size() == 0) {
            if (mPage == 1) {
                rv_driver.setVisibility(View.GONE);
                driver_noData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (mPage == 1) {
            mDriverList.clear();
        }
        mDriverList.addAll(driverList);
        mDriverAdapter.setList(mDriverList);
        rv_driver.setVisibility(View.VISIBLE);
        driver_noData.setVisibility(View.GONE);
    }

    /**
     * Same flow as contributionDriver, applied to the user list, its empty view and its refresh
     * layout, with the header worded for users.
     */
    @Override
    public void contributionUser(String total, String used, List<ContributionUser.ListDTO.DataDTOBean> userList) {

        mUserTotal = total;
        if (tv_all_num == null) {
            return;
        }

        if (!TextUtils.isEmpty(total)&&!TextUtils.isEmpty(used)) {
            tv_all_num.setText("共邀请"+total+"名用户，"+used+"名用户已使用");
        }

        refresh_user.finishRefresh();
        refresh_user.finishLoadMore();
        if (userList == null || userList.size() == 0) {
            if (mPage == 1) {
                rv_user.setVisibility(View.GONE);
                user_noData.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (mPage == 1) {
            mUserList.clear();
        }
        mUserList.addAll(userList);
        mUserAdapter.setList(mUserList);
        rv_user.setVisibility(View.VISIBLE);
        user_noData.setVisibility(View.GONE);
    }

    /**
     * Each tab header passes its own views in the first slots of setVisi, so the tapped tab is
     * highlighted and the other is dimmed.
     */
    private void initClick() {

        rl_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setVisi(tv_driver,tv_user,iv_driver,iv_user,refresh_driver,refresh_user,mDriverTotal,1);
            }
        });
        rl_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setVisi(tv_user,tv_driver,iv_user,iv_driver,refresh_user,refresh_driver,mUserTotal,2);
            }
        });
    }

    /**
     * Parameters are positional, not tied to their names: the first of each pair is the tab being
     * selected, so the user tab passes its views there. It colours that label, shows its indicator
     * and refresh layout, hides the other tab's, then stores type, resets to page 1 and requests
     * that tab's first page.
     */
    public void setVisi(TextView tv_driver,
                        TextView tv_user,
                        TextView iv_driver,
                        TextView iv_user,
                        SmartRefreshLayout refresh_driver,
                        SmartRefreshLayout refresh_user,
                        String total, int type) {

        tv_driver.setTextColor(this.getResources().getColor(R.color.color_E32416));
        tv_user.setTextColor(this.getResources().getColor(R.color.color_666666));
        iv_user.setVisibility(View.GONE);
        iv_driver.setVisibility(View.VISIBLE);
        refresh_user.setVisibility(View.GONE);
        refresh_driver.setVisibility(View.VISIBLE);
        mType = type;
        mPage = 1;
        if (type==1) {
            mPresenter.getContributionDriver(1,1,mStartTime,mEndTime,"");
        }else {
            mPresenter.getContributionUser(1,2,mStartTime,mEndTime,"");
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "我的推荐";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contribution_driver;
    }
}
