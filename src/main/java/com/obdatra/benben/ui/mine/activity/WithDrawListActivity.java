/*
 * Shows a paged list of withdrawal records that the user can refresh, page through and filter by a
 * date range picked in a calendar popup. Every request goes through WalletPresenter.getMoneyList
 * with the current page, a fixed "3" argument and the start and end dates. The presenter reports
 * back through getMoneyListSuccess or getMoneyListFail. mPage is the shared cursor: refresh and a
 * new date range reset it to 1, load-more advances it, and a failed load-more steps it back. A
 * first page replaces the adapter's rows, while later pages are appended.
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
import com.obdatra.benben.ui.mine.adapter.WithDrawListAdapter;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithDrawListActivity extends BaseTitleActivity implements WalletPresenter.IMoneyList {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Holds only the rows of the latest first page; later pages go straight to the adapter and are
     * not copied here.
     */
    private List<WalletBean> mBeans = new ArrayList<>();
    private WithDrawListAdapter mWithDrawListAdapter;
    private WalletPresenter mMoneyListPresenter;
    private int mPage = 1;
    private CalendarPop mPopup;
    /**
     * Both dates are sent as empty strings until a range is picked; after that, refresh and
     * load-more reuse whichever range is current.
     */
    private String mStart_data = "";
    private String mEnd_data = "";
    @Override
    protected void getIntentData(Intent extraes) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initRecyclerView();
        //发送请求
        mMoneyListPresenter = new WalletPresenter(mActivity, this);
        // The initial request asks for page 1 with the empty date strings.
        mMoneyListPresenter.getMoneyList(mPage,"3",mStart_data,mEnd_data);
    }

    private void initTitle(){
        //点击日历
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new popup with its own range listener and then shows it
                // centred on the window.
                showPop();
                if (mPopup!=null && !mPopup.isShowing()) {
                    mPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }

            }
        });
    }

    public void showPop(){
        mPopup = new CalendarPop(mActivity);
        mPopup.setOnCalendarRangeSelectListener((startTime, endTime) -> {
            mStart_data = startTime;
            mEnd_data = endTime;
            // A new range restarts from page 1, so the success callback replaces the list instead
            // of appending to it.
            mPage = 1;
            mMoneyListPresenter.getMoneyList(mPage,"3",mStart_data,mEnd_data);

        });
    }

    private void initRecyclerView(){
        mWithDrawListAdapter = new WithDrawListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mWithDrawListAdapter);


        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on and restarts at page 1 so that the next success replaces
                // the rows.
                refreshLayout.setEnableLoadMore(true);
                mPage = 1;
                mMoneyListPresenter.getMoneyList(mPage,"3",mStart_data,mEnd_data);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if the request fails, getMoneyListFail
                // steps it back.
                mPage = mPage+1;
                mMoneyListPresenter.getMoneyList(mPage,"3",mStart_data,mEnd_data);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getMoneyListSuccess(String orderCount, String moneySum, List<WalletBean> beans, int total, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A page shorter than 10 rows is taken as the last one. For example, 7 rows marks no more
        // data, while exactly 10 keeps load-more open even if nothing follows.
        if (beans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();//以全部加载完毕
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // With total 0 the empty layout is shown and the adapter's current rows are left
        // untouched.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            return;
        }
        // mPage still holds the page that was requested, so 1 means a first load, refresh or new
        // range: the empty view is hidden and the rows are replaced.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBeans.clear();
            mBeans.addAll(beans);
            mWithDrawListAdapter.addNewData(mBeans);
        } else {

            // Later pages are appended to the rows the adapter already shows.
            mWithDrawListAdapter.addData(beans);
        }
    }

    @Override
    public void getMoneyListFail(String msg) {
        // The indicators are stopped and a failed load-more's page is asked for again next time.
        // The list stays as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    protected String getActionBarTitle() {
        return "提现明细";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_list;
    }
}
