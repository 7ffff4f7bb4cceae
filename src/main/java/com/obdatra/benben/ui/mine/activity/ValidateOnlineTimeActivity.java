/*
 * Shows a day count, an hour total and a list of per-day entries for a date range, fetched through
 * ValidateOnlinePresenter and returned through getListSuccess or getListFail. The first fetch
 * sends empty start and end strings. The calendar icon in the action bar opens a CalendarPop, and
 * a picked range replaces both strings, resets mPage to 1 and fetches again. Pull to refresh
 * fetches the same range again. Both callbacks end the refresh animations and switch between the
 * list and the empty layout, and because mPage is only ever set to 1, each result replaces the
 * list rather than adding to it.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.manage.model.OnlineTimeOutBean;
import com.obdatra.benben.ui.manage.model.ValidateOnlineTimeBean;
import com.obdatra.benben.ui.mine.adapter.ValidateOnlineTimeAdapter;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.ValidateOnlineTimeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 有效在线时长
 */
public class ValidateOnlineTimeActivity extends BaseTitleActivity implements ValidateOnlineTimeContract.ValidateOnlineView {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_day_num)
    TextView mTvDayNum;
    @BindView(R.id.tv_hour_count)
    TextView mTvHourCount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ValidateOnlineTimeAdapter adapter;

    /**
     * Rows last handed to the adapter; cleared and refilled on every page-1 result, and passed to
     * addNewData as the same list object each time.
     */
    private final List<OnlineTimeOutBean> mBeans = new ArrayList<>();
    private ValidateOnlineTimeContract.ValidateOnlinePresenter presenter;
    /**
     * Set back to 1 before every fetch, and read by getListSuccess to choose between replacing and
     * adding rows.
     */
    private int mPage = 1;
    /**
     * Empty start and end strings are sent until the user picks a range.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected void getIntentData(Intent intent) {}

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initRecyclerView();
        presenter = new ValidateOnlineTimeContract.ValidateOnlinePresenter(mActivity, this);
        presenter.getOnlineTimes(mStartTime, mEndTime);
    }

    private void initTitle() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(view -> {
            CalendarPop pop = new CalendarPop(mActivity);
            // The lambda parameters shadow the fields of the same name, so this. is needed to
            // store them; a bare assignment would only change the parameters.
            pop.setOnCalendarRangeSelectListener((mStartTime, mEndTime) -> {
                this.mStartTime = mStartTime;
                this.mEndTime = mEndTime;
                mPage = 1;
                Log.e("chimuwfwef", "initTitle: " + this.mStartTime);
                Log.e("chimuwfwef", "initTitle: " + this.mEndTime);
                presenter.getOnlineTimes(this.mStartTime, this.mEndTime);
            });
            if (!pop.isShowing()) {
                pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ValidateOnlineTimeAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(adapter);
        // Load more starts off and is turned on only after the first pull to refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            mPage = 1;
            presenter.getOnlineTimes(mStartTime, mEndTime);
        });
        // One answer holds every day of the range, so a pull up only ends with no more data.
        refreshLayout.setOnLoadMoreListener(refresh -> refresh.finishLoadMoreWithNoMoreData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getActionBarTitle() {
        return "有效在线时长";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_validate_online_time;
    }

    @Override
    public void getListSuccess(ValidateOnlineTimeBean bean) {
        // Both animations are ended first, even when bean is null, so a spinner is not left
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean == null) {
            return;
        }
        mTvDayNum.setText(bean.getNumber() + "天");
        mTvHourCount.setText(bean.getTime() + "");
        List<OnlineTimeOutBean> list = bean.getList();
        // Fewer than 10 rows marks the footer as having no more data, and 10 or more clears that
        // mark; for example, 7 rows shows no more data.
        if(list.size()<10){
            refreshLayout.finishLoadMoreWithNoMoreData();

        }else {
            refreshLayout.setNoMoreData(false);

        }
        // On page 1 with zero rows, the empty layout replaces the list and returns early, so the
        // earlier rows stay in mBeans and the adapter but are hidden.
        if (mPage == 1 && list.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            return;
        } else if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBeans.clear();
            mBeans.addAll(list);
            adapter.addNewData(mBeans);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Shows the empty layout but leaves rvList's visibility unchanged.
        emptyLayout.setVisibility(View.VISIBLE);

    }
}
