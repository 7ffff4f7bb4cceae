/*
 * Shows one tab of the order list, paging through MyOrdersPresenter ten rows at a time.
 * getInstance stores the tab index, and initData maps it to a type string and wires up the adapter
 * and the refresh and load-more listeners. onResume and pull refresh request page 1, and load more
 * requests the next page. getOrdersListSuccess replaces or appends rows and decides whether more
 * pages remain, and getOrdersListFail rolls the page back.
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
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.mine.adapter.MyOrderAdapter;
import com.obdatra.benben.ui.mine.presenter.MyOrdersPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单列表
 */
public class MyOrderFragment extends BaseFragment implements MyOrdersPresenter.IOrdersList {


    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyOrdersPresenter mMyOrdersPresenter;
    private int mPage = 1;
    private List<MyOrderDetailBean> mBeans = new ArrayList<>();
    private MyOrderAdapter mMyOrderAdapter;
    private String[] mTitlesType;
    private String mType;
    /**
     * Tab index from getInstance, kept because row clicks behave differently on tab 0.
     */
    private int mPositon;


    /**
     * status must be 0 to 4; it indexes mTitlesType, giving the type strings "1" to "5".
     */
    public static MyOrderFragment getInstance(int status) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        // Requests a literal page 1 after resetting mPage, so the success callback treats the
        // reply as a fresh first page.
        mMyOrdersPresenter.getOrdersList(1, mType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        initData();
        // The presenter is created after initData; the listeners set there only use it once a
        // refresh or load more fires.
        mMyOrdersPresenter = new MyOrdersPresenter(mActivity, this);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    private void initData() {
        mTitlesType = new String[]{"1", "2", "3", "4", "5"};
        mPositon = getArguments().getInt("status", 0);
        // For example, status 2 gives mType "3"; a status outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        mType = mTitlesType[mPositon];

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mMyOrderAdapter = new MyOrderAdapter();
        rvList.setAdapter(mMyOrderAdapter);

        mMyOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // On tab 0, a click on any row posts the EB_MYORDER_GO_MAIN string on the default
            // EventBus and opens the main screen. Other tabs open the detail screen for that row's
            // order_sn.
            if (mPositon == 0) {
                EventBus.getDefault().post("EB_MYORDER_GO_MAIN");
                Goto.goMain(mActivity);
            } else {
                Goto.goMyOrderDetail(mActivity, mMyOrderAdapter.getData().get(position).getOrder_sn());
            }

        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(true);
                mPage = 1;
                mMyOrdersPresenter.getOrdersList(mPage, mType);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented first, and getOrdersListFail steps it back if the
                // request fails.
                mPage++;
                mMyOrdersPresenter.getOrdersList(mPage, mType);
            }
        });
    }


    @Override
    public void getOrdersListSuccess(List<MyOrderDetailBean> list, int total, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Pages hold ten rows: 6 rows stops load more, while 10 leaves it on so that one more
        // request is made.
        if (list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();//一页10条
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            // Page 1 rebuilds mBeans and hands it to the adapter as new data; later pages append
            // only their new rows.
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(list);
                mMyOrderAdapter.addNewData(mBeans);
            } else {
                mMyOrderAdapter.addData(list);
            }
        }
    }

    @Override
    public void getOrdersListFail(String error) {
        // The finish calls are skipped when refreshLayout is null, so a failure that arrives after
        // the views are cleared does not throw.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed page 4 leaves mPage at 3, so the next load more requests page 4 again.
        if (mPage > 1) {
            mPage--;
        }
    }
}
