/*
 * Shows a paged list of WalletBean records loaded through InsurancePresenter, with a commission
 * amount loaded through MinePresenter above it. The fields mPage, start_data and end_data hold the
 * state that every list request reads. Pull-to-refresh resets the page and the date range,
 * load-more moves to the next page, the calendar popup sets a range and starts again at page 1,
 * and an "EB_CHARGE_SUCCESS" event reloads both the list and the amount. getListSuccess uses mPage
 * to decide whether a response replaces the list or is appended to it, and getListFail steps the
 * page back after a failed load-more.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.mine.adapter.WalletAdapter;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.obdatra.benben.ui.mine.presenter.InsurancePresenter;
import com.obdatra.benben.ui.mine.presenter.MinePresenter;
import com.example.framwork.utils.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InsuranceActivity extends BaseActivity implements InsurancePresenter.IRechargeList, MinePresenter.IMemberInfo {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private InsurancePresenter mInsurancePresenter;
    private MinePresenter mMinePresenter;
    private WalletAdapter mWalletAdapter;
    /**
     * One-based page number of the most recent list request; getListSuccess reads it to choose
     * between replacing and appending, so it must be set before each request is sent.
     */
    private int mPage = 1;
    /**
     * Backing copy of the first page, refilled on each page-1 response and passed to the adapter
     * as the new data set.
     */
    private List<WalletBean> mBeans = new ArrayList<>();
    /**
     * An empty string means no date filter. Only the calendar popup sets a range; load-more and
     * the charge-success reload reuse it, and pull-to-refresh clears it.
     */
    private String start_data="",end_data="";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
        mInsurancePresenter = new InsurancePresenter(mActivity, this);
        // The first load asks for page 1 with no date range, the same request that pull-to-refresh
        // sends.
        mInsurancePresenter.getRechargeList(mPage,"0","","");
        mMinePresenter = new MinePresenter(mActivity, this);
        mMinePresenter.getInfo();
    }


    private void initRecyclerView() {
        mWalletAdapter = new WalletAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mWalletAdapter);

        // Refresh queries without a date range and clears it; load-more keeps the shown range
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A short page may have marked the list as having no more data, so refresh turns
                // load-more back on before reloading page 1.
                refreshLayout.setEnableLoadMore(true);
                mPage = 1;
                start_data = end_data = "";
                mInsurancePresenter.getRechargeList(mPage,"0","","");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; if the request fails,
                // getListFail rolls it back.
                mPage+=1;
                mInsurancePresenter.getRechargeList(mPage,"0",start_data,end_data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife attaches InsuranceActivity_ViewBinding, which fills the @BindView fields and
        // wires the click listeners; until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * A single handler for four views, dispatched by view id; tv_more opens the money list with
     * the argument 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_charge, R.id.tv_more,R.id.iv_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_charge:
                Goto.goCharge(mActivity);
                break;
            case R.id.tv_more:
                Goto.goMoneyList(mActivity,1);
                break;
            case R.id.iv_calendar:
                showCalendarPop();
                break;
        }
    }

    private void showCalendarPop() {
        CalendarPop popup = new CalendarPop(mActivity);
        // The lambda parameters share the field names, so the fields are written through this.
        // explicitly.
        popup.setOnCalendarRangeSelectListener((start_data, end_data) -> {
            this.start_data = start_data;
            this.end_data = end_data;
            // Resetting to page 1 makes getListSuccess replace the list instead of appending the
            // filtered results to the old rows.
            mPage = 1;
            Log.e("devlog选择时间开始", "showCalendarPop: "+start_data );
            Log.e("devlog选择时间结束", "showCalendarPop: "+end_data );
            mInsurancePresenter.getRechargeList(mPage,"0",this.start_data,this.end_data);
        });
        if (!popup.isShowing()) {
            popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void getListSuccess(List<WalletBean> list, int count, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer than 10 items is treated as the last one. For example, 7 items end
        // load-more, while exactly 10 items keep it available even if no further rows exist.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }

        // A total count of 0 shows the empty layout whatever the page is; otherwise page 1
        // replaces the adapter data and any later page is appended.
        if (0 == count) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            if (1 == mPage) {
                emptyLayout.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(list);
                mWalletAdapter.addNewData(mBeans);
            } else {
                mWalletAdapter.addData(list);
            }
        }
    }

    @Override
    public void getListFail(String error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more goes back one page so the next load-more asks for the same page
        // again. For example, a failure on page 3 leaves mPage at 2, and the next load-more asks
        // for 3. Page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void getInfoSuccess(MineInfoBean bean) {
        if (null != bean) {
            // The raw commission goes through ArithUtils.saveSecond before it is shown; a null
            // bean leaves the previous text in place.
            String commission = ArithUtils.saveSecond(bean.getCommission());
            tvMoney.setText(commission);
        }
    }

    @Override
    public void getInfoFail(String error) {

    }

    @Override
    public void onEventMainThread(String mssage) {
        super.onEventMainThread(mssage);
        // After a charge succeeds, the amount is reloaded and the list goes back to page 1,
        // keeping whatever date range is currently chosen.
        if ("EB_CHARGE_SUCCESS".equals(mssage)) {
            mMinePresenter.getInfo();
            mPage = 1;
            mInsurancePresenter.getRechargeList(1,"0",start_data,end_data);
        }
    }
}
