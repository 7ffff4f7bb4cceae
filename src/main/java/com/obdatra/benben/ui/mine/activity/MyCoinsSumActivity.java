/*
 * Lists the user's points records page by page, optionally limited to a date range picked in a
 * calendar popup. Every load calls presenter.getBounsDetails with the current page and range, and
 * the results arrive in getBonusListSuccess or getBonusListFailed. mPage is shared state:
 * pull-to-refresh and a new range reset it to 1, load-more increments it before asking, and a
 * failure steps it back. Page 1 replaces the list and later pages append to it.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obdatra.benben.ui.mine.adapter.BonusAdapter;
import com.obdatra.benben.ui.mine.bean.BonusBean;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.BonusContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCoinsSumActivity extends BaseTitleActivity implements BonusContract.BonusView {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BonusAdapter bonusAdapter;
    /**
     * Holds only the first page's rows; later pages go straight to the adapter.
     */
    private final List<BonusBean> mBeans = new ArrayList<>();

    private BonusContract.BonusPresenter presenter;
    private int mPage = 1;
    /**
     * Empty strings mean no date limit; once a range is chosen it stays in use for refresh and
     * load-more.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "积分明细";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coins_sum;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initRecyclerView();
        presenter = new BonusContract.BonusPresenter(mActivity, this);
        // The first request asks for page 1 with no range; 0 is passed as the second argument on
        // every request in this class.
        presenter.getBounsDetails(mPage, 0, mStartTime, mEndTime);
    }

    private void initTitle() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(v -> showCalendarPop());
    }

    private void showCalendarPop() {
        CalendarPop pop = new CalendarPop(mActivity);
        pop.setOnCalendarRangeSelectListener((start, end) -> {
            mStartTime = start;
            mEndTime = end;
            mPage = 1;
            // A new range restarts at page 1, so the old rows are replaced rather than extended.
            presenter.getBounsDetails(1, 0, start, end);
        });
        if (!pop.isShowing()) {
            pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    private void initRecyclerView() {
        bonusAdapter = new BonusAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(bonusAdapter);

        refreshLayout.setOnRefreshListener(refresh -> {
            // Load-more is re-enabled because an earlier short page may have switched it off.
            refresh.setEnableLoadMore(true);
            mPage = 1;
            presenter.getBounsDetails(1, 0, mStartTime, mEndTime);
        });
        refreshLayout.setOnLoadMoreListener(loadMore -> {
            // Pre-increment: with mPage at 1 this asks for page 2 and leaves mPage at 2.
            presenter.getBounsDetails(++mPage, 0, mStartTime, mEndTime);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {

    }

    @Override
    public void getInfoFail(String message) {

    }

    @Override
    public void getBonusListSuccess(List<BonusBean> data, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page of fewer than 10 rows, for example 7, marks the end so load-more stops; 10 or
        // more keeps it available.
        if (data.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 hides the list and shows the empty view, whatever page was requested.
        if (0 == total) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            // Refresh and a new range have set mPage back to 1, so a first page resets the list
            // while a later page only appends.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(data);
                bonusAdapter.addNewData(mBeans);
            } else {
                bonusAdapter.addData(data);
            }
        }
    }

    @Override
    public void getBonusListFailed(String reason) {
        // Stops the spinners, and a failed load-more's page is asked for again next time. The
        // list stays as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is left alone so mPage never drops below 1; a failed request for page 3 sets it
        // back to 2.
        if (mPage > 1) {
            mPage--;
        }
    }
}
