/*
 * Shows one paged list of WalletBean rows inside a MoneyListActivity, using a pull-to-refresh and
 * load-more layout. onResume and pull refresh reset the page to 1 and call setFragmentList, while
 * load more increments the page first. setFragmentList picks InsurancePresenter or WalletPresenter
 * by the type argument and passes the host activity's start and end dates. Both success callbacks
 * go through setData, which replaces the rows on page 1 and appends them otherwise, and both
 * failure callbacks step the page back.
 */
package com.obdatra.benben.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseFragment;
import com.obdatra.benben.ui.mine.activity.MoneyListActivity;
import com.obdatra.benben.ui.mine.adapter.WalletAdapter;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.obdatra.benben.ui.mine.presenter.InsurancePresenter;
import com.obdatra.benben.ui.mine.presenter.WalletPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoneyListFragment extends BaseFragment implements WalletPresenter.IMoneyList, InsurancePresenter.IRechargeList {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_order)
    LinearLayout lin_order;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private WalletPresenter mMoneyListPresenter;
    /**
     * Page requested most recently; the failure callbacks undo a load-more increment so that the
     * same page is requested again.
     */
    private int mPage = 1;
    /**
     * Holds only the page 1 rows; later pages go straight to the adapter.
     */
    private List<WalletBean> mBeans = new ArrayList<>();
    private WalletAdapter mWalletAdapter;
    private String[] mTitlesType;
    private String mType;
    /**
     * Type argument from getInstance; the value 1 selects InsurancePresenter in setFragmentList.
     */
    private int mTypeFragment;
    private InsurancePresenter mInsurancePresenter;


    /**
     * status must be 0 to 2 because it indexes mTitlesType; type equal to 1 loads through
     * InsurancePresenter, any other value through WalletPresenter.
     */
    public static MoneyListFragment getInstance(int status, int type) {
        MoneyListFragment fragment = new MoneyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, so setData replaces the rows
        // rather than appending them.
        mPage = 1;
        setFragmentList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_money_list;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // setFragmentList needs both presenters, so a data request can only succeed after this
        // method has finished.
        initData();
        mMoneyListPresenter = new WalletPresenter(mActivity, this);
        mInsurancePresenter = new InsurancePresenter(mActivity, this);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    private void initData() {
        mTitlesType = new String[]{"0", "1", "2"};
        int status = getArguments().getInt("status", 0);
        mTypeFragment = getArguments().getInt("type", 0);
        // A status outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        mType = mTitlesType[status];

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWalletAdapter = new WalletAdapter();
        rvList.setAdapter(mWalletAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(true);
                mPage = 1;
                setFragmentList();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, and the failure callbacks undo the
                // increment.
                mPage++;
                setFragmentList();
            }
        });
    }

    public void setFragmentList() {
        // Both branches cast the host to MoneyListActivity, so this fragment only works inside
        // that activity. The dates are read on every call, so a changed range applies to the next
        // request.
        if (1 == mTypeFragment) {
            mInsurancePresenter.getRechargeList(mPage, mType, ((MoneyListActivity) getActivity()).getStartData(),
                    ((MoneyListActivity) getActivity()).getEndData());
        } else {
            mMoneyListPresenter.getMoneyList(mPage, mType, ((MoneyListActivity) getActivity()).getStartData(), ((MoneyListActivity) getActivity()).getEndData());
        }

    }

    @Override
    public void getMoneyListSuccess(String orderCount, String moneySum, List<WalletBean> list, int total, int perPage) {
        setData(orderCount, moneySum, list, total);
    }

    @Override
    public void getMoneyListFail(String error) {
        finishRefresh();
        // Rolls back a failed load more: a failed page 3 leaves mPage at 2, so the next load more
        // asks for page 3 again. Page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void getListSuccess(List<WalletBean> list, int total, int perPage) {
        // The recharge list has no totals, so empty strings blank tv_order and tv_num whenever
        // rows exist.
        setData("", "", list, total);
    }

    @Override
    public void getListFail(String error) {
        finishRefresh();
        if (mPage > 1) {
            mPage--;
        }
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * Ends both spinners, then decides paging from the size of this page and visibility from
     * total. list must not be null.
     */
    private void setData(String orderCount, String moneySum, List<WalletBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Pages hold 10 rows, so a short page marks the end. A page of 7 rows stops load more,
        // while exactly 10 keeps it open, and an empty page after that stops it.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();//一页10条
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // total, not the size of this page, decides emptiness. Zero swaps the list for the empty
        // layout without changing the adapter.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tv_order.setText(orderCount);
            tv_num.setText(moneySum);
            // Page 1 refills mBeans and gives it to the adapter as new data; later pages append
            // only their own rows.
            if (mPage == 1) {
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
}
