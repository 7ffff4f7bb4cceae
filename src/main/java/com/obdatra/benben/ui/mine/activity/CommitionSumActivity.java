/*
 * Shows one of two paged, filterable lists, chosen by the int extra "from". With 1 it loads order
 * earnings through getCommitionsSum into CommtionSumAdapter; with any other value it loads
 * contribution records through getContributionValue into ContributionAdapter. The first load,
 * keyword search, calendar range, pull-to-refresh and load-more all call that same presenter
 * method with the shared fields mPage, mStartTime, mEndTime and mKeyWord, so those fields hold the
 * query state. The presenter answers through the ICommitionsList callbacks. These fill the summary
 * views, toggle the empty layout, and either replace the list on page 1 or append on later pages.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.adapter.CommtionSumAdapter;
import com.obdatra.benben.ui.mine.adapter.ContributionAdapter;
import com.obdatra.benben.ui.mine.bean.CommitionBean;
import com.obdatra.benben.ui.mine.bean.ConstributionOutBean;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.CommitionsSumPresenter;
import com.example.framwork.utils.ArithUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommitionSumActivity extends BaseTitleActivity implements CommitionsSumPresenter.ICommitionsList {
    @BindView(R.id.tv_1_t)
    TextView mTvT1;
    @BindView(R.id.tv_2_t)
    TextView mTvT2;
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
    /**
     * Refilled only when page 1 arrives; rows from later pages go straight to the adapter's
     * addData and are not added here.
     */
    private final List<CommitionBean> mBeans = new ArrayList<>();
    /**
     * Contribution-mode counterpart of mBeans, under the same page-1-only rule.
     */
    private final List<ConstributionOutBean> contibuts = new ArrayList<>();
    private CommtionSumAdapter mCommtionSumAdapter;
    private ContributionAdapter contributionAdapter;
    private CommitionsSumPresenter mCommitionsSumPresenter;
    /**
     * 1 selects the order-earnings mode and any other value selects the contribution mode; it
     * stays 1 unless getIntentData sets it, and the view setup, adapter choice, every request and
     * the title all branch on it.
     */
    int type = 1;
    /**
     * 1-based page index; load-more increments it before requesting, and the failure callbacks
     * step it back, never below 1.
     */
    private int mPage = 1;
    /**
     * Both range fields stay empty until a calendar range is picked; after that, refresh and
     * load-more keep sending the chosen range.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * Starts null, is set by a non-empty search and reset to empty by pull-to-refresh; the
     * calendar and load-more paths pass it on unchanged.
     */
    private String mKeyWord;

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra falls back to 1, the order mode.
        type = intent.getIntExtra("from", 1);
    }

    @Override
    protected void initViewsAndEvents() {

        if (type == 1) {
            mTvT1.setText("订单");
            mTvT2.setText("总共金额：");
        } else {
            mTvT1.setText("推荐");
            mTvT2.setText("总贡献值：");
        }
        initTitle();
        initRecyclerView();
        initSearch();
        // The listeners set up above only use the presenter when they fire later, so creating it
        // here, just before the first request, is enough.
        mCommitionsSumPresenter = new CommitionsSumPresenter(mActivity, this);
        if (type == 1) {
            mCommitionsSumPresenter.getCommitionsSum(mPage, mStartTime, mEndTime, mKeyWord);
        } else {
            mCommitionsSumPresenter.getContributionValue(mPage, mStartTime, mEndTime, mKeyWord);
        }
    }

    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty keyword only shows a toast and reloads nothing, so the shown
                    // search stays in force. Clearing a search filter goes through pull-to-refresh.
                    if (StringUtils.isEmpty(etSearch.getText().toString()))
                        CommitionSumActivity.this.toast("请输入搜索关键字");
                    else {
                        mKeyWord = etSearch.getText().toString();
                        // A new keyword restarts at page 1, so the success callback replaces the
                        // list rather than appending to it.
                        mPage = 1;
                        if (type == 1) {
                            mCommitionsSumPresenter.getCommitionsSum(mPage, mStartTime, mEndTime, mKeyWord);
                        } else {
                            mCommitionsSumPresenter.getContributionValue(mPage, mStartTime, mEndTime, mKeyWord);
                        }
                    }
                }
                return false;
            }
        });
    }

    private void initTitle() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(v -> {
            CalendarPop calendarPop = new CalendarPop(mActivity);
            // A picked range is stored in mStartTime and mEndTime so later refresh and load-more
            // calls keep filtering by it; the request restarts at page 1 with the current keyword.
            calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
                calendarPop.dismiss();
                CommitionSumActivity.this.mStartTime = startTime;
                CommitionSumActivity.this.mEndTime = endTime;
                mPage = 1;
                if (type == 1) {
                    mCommitionsSumPresenter.getCommitionsSum(1, startTime, endTime, mKeyWord);
                } else {
                    mCommitionsSumPresenter.getContributionValue(1, startTime, endTime, mKeyWord);
                }
            });
            if (!calendarPop.isShowing()) {
                calendarPop.showAtLocation(CommitionSumActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initRecyclerView() {

        if (type == 1) {
            mCommtionSumAdapter = new CommtionSumAdapter();
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvList.setAdapter(mCommtionSumAdapter);
        } else {
            contributionAdapter = new ContributionAdapter();
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvList.setAdapter(contributionAdapter);
        }
        // Pull-to-refresh clears the keyword and the search box but keeps the date range,
        // re-enables load-more and reloads page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            mPage = 1;
            this.mKeyWord = "";
            etSearch.getText().clear();
            if (type == 1) {
                mCommitionsSumPresenter.getCommitionsSum(mPage, mStartTime, mEndTime, mKeyWord);
            } else {
                mCommitionsSumPresenter.getContributionValue(mPage, mStartTime, mEndTime, mKeyWord);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request; if it fails, getListFail or contibutionsError
            // undoes the increment.
            mPage++;
            if (type == 1) {
                mCommitionsSumPresenter.getCommitionsSum(mPage, mStartTime, mEndTime, mKeyWord);
            } else {
                mCommitionsSumPresenter.getContributionValue(mPage, mStartTime, mEndTime, mKeyWord);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commition_sum;
    }

    @Override
    protected String getActionBarTitle() {
        if (type == 1) {
            return "收益统计";
        }
        return "贡献值";
    }

    @Override
    public void getListSuccess(List<CommitionBean> beans, int total,String money) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvOrderNum.setText(total + "单");
        tvMoney.setText( ArithUtils.saveSecond(money)  + "元");
        // A page shorter than 10 rows ends load-more. For example, 7 rows stops paging, while
        // exactly 10 keeps it open, so a last page of exactly 10 rows is followed by one more
        // request that returns fewer.
        if (beans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // An empty first page shows the empty layout and stops here; an empty later page appends
        // nothing and leaves the shown rows in place.
        if (mPage == 1 && beans.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            return;
        }
        // Page 1 replaces the adapter's rows with the fresh page; any later page is appended.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBeans.clear();
            mBeans.addAll(beans);
            mCommtionSumAdapter.addNewData(mBeans);
        } else {
            mCommtionSumAdapter.addData(beans);
        }
    }

    @Override
    public void getListFail(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stepping back lets the next load-more ask for the same page again; a failed page 1
        // leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void contibutionsError(int code, String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Same page rollback as getListFail, for the contribution request.
        if (mPage > 1) {
            mPage--;
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void contributionSuccess(List<ConstributionOutBean> beans, Integer people, Integer value) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tvOrderNum.setText(people + "人");
        tvMoney.setText("" + ArithUtils.saveSecond(value.intValue()) );
        if (beans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (mPage == 1 && beans.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            return;
        }
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            contibuts.clear();
            contibuts.addAll(beans);
            contributionAdapter.addNewData(contibuts);
        } else {
            contributionAdapter.addData(beans);
        }
    }
}
