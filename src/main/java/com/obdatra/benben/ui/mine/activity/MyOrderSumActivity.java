/*
 * Shows a paged list of orders with an order count and a money total, filtered by a date range
 * picked from a calendar popup. Every load calls OrderSumPresenter.getOrdersList with the shared
 * page number and start and end times. Results come back through getOrdersListSuccess or
 * getOrdersListFail. A refresh or a new date range resets the page to 1, which makes the success
 * callback replace the list, while load-more raises the page and appends. The failure callback
 * undoes a load-more page, so the next attempt asks for the same page again.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.mine.adapter.MyOrderAdapter;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.OrderSumPresenter;
import com.example.framwork.utils.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderSumActivity extends BaseTitleActivity implements OrderSumPresenter.IOrdersList {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_insurance_title)
    TextView tvInsuranceTitle;
    @BindView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyOrderAdapter mOrderAdapter;
    /**
     * Page sent to the presenter: 1 means replace the list, higher means append. It is raised
     * before a load-more request and lowered again if that request fails.
     */
    private int mPage = 1;
    /**
     * Holds only the first page; later pages are handed straight to the adapter.
     */
    private final List<MyOrderDetailBean> mBeans = new ArrayList<>();
    private OrderSumPresenter mOrderSumPresenter;
    /**
     * Both stay empty until the calendar popup reports a range. From then on they go with every
     * request, including refresh and load-more.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initRecyclerView();
        mOrderSumPresenter = new OrderSumPresenter(mActivity, this);
        // Loads page 1 as soon as the views and presenter are ready.
        mOrderSumPresenter.getOrdersList(mPage, mStartTime, mEndTime);
    }

    private void initTitle() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(view -> {
            // A new popup is built on each click, so the range listener is attached afresh each
            // time and the isShowing check only guards that new instance.
            CalendarPop calendarPop = new CalendarPop(mActivity);
            calendarPop.setOnCalendarRangeSelectListener((start, end) -> {
                mStartTime = start;
                mEndTime = end;
                // Going back to page 1 makes the success callback clear and replace the list
                // instead of appending to results from the old range.
                mPage = 1;
                mOrderSumPresenter.getOrdersList(mPage, mStartTime, mEndTime);
            });
            if (!calendarPop.isShowing()) {
                calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void initRecyclerView() {
        mOrderAdapter = new MyOrderAdapter(true);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Goto.goMyOrderDetail(mActivity, mOrderAdapter.getItem(position).getOrder_sn());
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 防止因追加数据造成无更多数据的样式，再次下拉刷新后，重新回到上拉刷新
                refreshLayout.setEnableLoadMore(true);
                // Page 1 makes getOrdersListSuccess rebuild the list from scratch with the current
                // date range.
                mPage = 1;
                mOrderSumPresenter.getOrdersList(mPage, mStartTime, mEndTime);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if it fails, getOrdersListFail lowers it again, so
                // with page 3 shown a failed load-more leaves mPage at 3.
                mPage++;
                mOrderSumPresenter.getOrdersList(mPage, mStartTime, mEndTime);
            }
        });
    }

    @Override
    protected void getIntentData(Intent mIntent) {
    }

    @Override
    protected String getActionBarTitle() {
        return "接单统计";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myorder_sum;
    }

    @Override
    public void getOrdersListSuccess(List<MyOrderDetailBean> orderDetails, int total, int perPage, int number, String money) {
        // Both finish calls run on every response, because this one callback serves
        // pull-to-refresh and load-more and only one of them is in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The count goes into tvInsuranceTitle and the money, passed through
        // ArithUtils.saveSecond, into tvMoneyTitle with a yuan sign in front.
        tvInsuranceTitle.setText(number + "");
        tvMoneyTitle.setText("¥" + ArithUtils.saveSecond(money));

        if (orderDetails.size() < 10) {
            // 数据不够分页大小，直接显示没有更多数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // A page of 10 or more clears an earlier no-more-data state, so load-more works again
            // after a short page.
            refreshLayout.setNoMoreData(false);
        }

        // When total is 0 the empty layout replaces the list, whatever page was requested.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            // On page 1 the backing list is cleared, refilled and given to addNewData. Later pages
            // go to addData, so mBeans never holds more than the first page.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(orderDetails);
                mOrderAdapter.addNewData(mBeans);
            } else {
                mOrderAdapter.addData(orderDetails);
            }
        }

    }

    @Override
    public void getOrdersListFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed load-more is rolled back; page 1 stays 1, so a failed refresh never makes
        // the page 0.
        if (mPage > 1) {
            mPage--;
        }
    }
}
