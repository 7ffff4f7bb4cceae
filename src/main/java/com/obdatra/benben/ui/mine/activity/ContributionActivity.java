/*
 * Lists the users recommended under a driver, with paging, pull-to-refresh and a calendar date
 * filter. The list is fetched through CommitionsSumPresenter.getContributionUser with a fixed
 * second argument of 2 and the driver id taken from the "driver_id" extra. initViewsAndEvents
 * reads the driver id and creates the presenter before initRecyclerView, which builds the adapter
 * with that id and sends the first request. Results come back through contributionUser, which
 * updates the invitation summary and replaces the list on page 1 or appends to it on later pages.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.adapter.ContributionUserAdapter;
import com.obdatra.benben.ui.mine.bean.ContributionUser;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.CommitionsSumPresenter;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ContributionActivity extends BaseTitleActivity implements CommitionsSumPresenter.ICommitionsList {
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_1_t)
    TextView mTvT1;
    @BindView(R.id.tv_2_t)
    TextView mTvT2;
    private CommitionsSumPresenter mCommitionsSumPresenter;
    private String mKeyWord;
    private int mPage = 1;
    private String mStartTime = "";
    private String mEndTime = "";
    private ContributionUserAdapter mUserAdapter;
    /**
     * Accumulates every loaded page; it is cleared when page 1 arrives and handed whole to setList
     * after each append.
     */
    private List<ContributionUser.ListDTO.DataDTOBean> mUserList;
    /**
     * Stays empty unless the "driver_id" extra is non-empty; the adapter receives its value once,
     * when initRecyclerView runs.
     */
    private String mDriverId = "";

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Must come before initRecyclerView, which passes mDriverId to the adapter constructor and
        // to the first request.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("driver_id"))) {
            mDriverId = getIntent().getStringExtra("driver_id");
        }
        // Created before initRecyclerView, because that method sends the first request right away.
        mCommitionsSumPresenter = new CommitionsSumPresenter(mActivity, this);
        initTitle();
        initRecyclerView();
        initSearch();

    }

    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    mKeyWord = etSearch.getText().toString();
                    if (StringUtils.isEmpty(mKeyWord))
                        ContributionActivity.this.toast("请输入搜索关键字");
                    else {
                        mPage = 1;
                        mCommitionsSumPresenter.getContributionValue(mPage, mStartTime, mEndTime, mKeyWord);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initTitle() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(v -> {
            CalendarPop calendarPop = new CalendarPop(mActivity);
            // A picked range is kept in mStartTime and mEndTime so refresh and load-more reuse it;
            // the page restarts at 1, so contributionUser clears the old rows.
            calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
                calendarPop.dismiss();
                mStartTime = startTime;
                mEndTime = endTime;
                mPage = 1;
                mCommitionsSumPresenter.getContributionUser(mPage, 2, startTime, endTime, mDriverId);
            });
            if (!calendarPop.isShowing()) {
                calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initRecyclerView() {
        mUserList = new ArrayList<>();
        mUserAdapter = new ContributionUserAdapter(mDriverId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mUserAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with the same date range and driver id.
                mPage += 1;
                mCommitionsSumPresenter.getContributionUser(mPage, 2, mStartTime, mEndTime, mDriverId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the chosen date range and reloads from page 1.
                mPage = 1;
                mCommitionsSumPresenter.getContributionUser(mPage, 2, mStartTime, mEndTime, mDriverId);
            }
        });
        // The first load asks for page 1 with no date range.
        mCommitionsSumPresenter.getContributionUser(mPage, 2, mStartTime, mEndTime, mDriverId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contribution;
    }

    @Override
    protected String getActionBarTitle() {
        return "我的推荐";
    }

    /**
     * @param numamount     邀请总数
     * @param numuse        已使用
     * @param contributions 邀请的用户列表
     */
    @Override
    public void contributionUser(String numamount, String numuse, List<ContributionUser.ListDTO.DataDTOBean> contributions) {
        // The summary line is rewritten only when both counts are non-empty; otherwise the
        // previous text stays.
        if (!TextUtils.isEmpty(numamount) && !TextUtils.isEmpty(numuse)) {
            tvOrderNum.setText("共邀请" + numamount + "名用户，" + numuse + "名用户已使用");
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null or empty result changes no rows. On page 1 it shows the empty layout; on a later
        // page the rows already loaded stay visible.
        if (contributions == null || contributions.size() == 0) {
            if (mPage == 1) {
                rvList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Page 1 drops the old rows first. For example, three loaded pages followed by a
            // refresh leave only the refreshed page in mUserList.
            if (mPage == 1)
                mUserList.clear();
            mUserList.addAll(contributions);
            mUserAdapter.setList(mUserList);

            rvList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
