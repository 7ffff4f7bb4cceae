/*
 * Shows the same order list as OrderFragment, but it requests with 2 as the last argument and lets
 * the size of each answer decide whether load-more stays on. Loads go through
 * OrdersCenterPresenter.getOrdersCenterList with mPage and the longitude and latitude of
 * HomeFragment.mLatLng. The answer comes back to getOrdersListSuccess or getOrdersListFail. A
 * page-1 answer replaces the adapter's rows through mBeans and addNewData, and later pages are
 * appended with addData. Triggers are view setup, becoming visible, pull-down, load-more, a
 * successful grab and four order event strings, and each one except load-more starts again at page
 * 1.
 */
package com.obdatra.benben.ui.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseFragment;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.HomeFragment;
import com.obdatra.benben.ui.home.presenter.OrderPresenter;
import com.obdatra.benben.ui.manage.model.MyOrderDetailBean;
import com.obdatra.benben.ui.message.presenter.OrdersCenterPresenter;
import com.obdatra.benben.ui.mine.adapter.OrderCenterAdapters;
import com.obdatra.track.TrackUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragments extends BaseFragment implements OrdersCenterPresenter.IOrdersList, OrderPresenter.IGrabOrder {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private OrderCenterAdapters mOrderCenterAdapter;
    /**
     * Holds only the rows of the latest page-1 answer. Later pages go straight to the adapter.
     */
    private final List<MyOrderDetailBean> mBeans = new ArrayList<>();
    /**
     * Page to ask for next. Load-more raises it before the request, and getOrdersListFail lowers
     * it again, never below 1.
     */
    private int mPage = 1;
    private OrderPresenter mConfirmOrderPresenter;
    private OrdersCenterPresenter mOrdersCenterPresenter;
    private OrderPresenter mGrabOrderPresenter;

    public OrderFragments() {
        // Required empty public constructor
    }

    public static OrderFragments getInstance() {
        OrderFragments orderFragment = new OrderFragments();
        // An empty Bundle is set so that getArguments() returns non-null.
        orderFragment.setArguments(new Bundle());
        return orderFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        initRecyclerView();
        // The presenter is created after initRecyclerView. The listeners installed there read it
        // only when they fire.
        mOrdersCenterPresenter = new OrdersCenterPresenter(mActivity, this);
        if (HomeFragment.mLatLng != null) {
            mOrdersCenterPresenter.getOrdersCenterList(mPage,
                    String.valueOf(HomeFragment.mLatLng.longitude), String.valueOf(HomeFragment.mLatLng.latitude), 2);
        }
        mGrabOrderPresenter = new OrderPresenter(mActivity, this);
        // Back closes the whole host activity, not just this fragment.
        mIvBack.setOnClickListener(view1 -> getActivity().finish());
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, page 1 is reloaded. The presenter check skips
        // calls that come before initViewsAndEvents has created it.
        if (!hidden) {
            //重新加载数据
            if (HomeFragment.mLatLng != null && mOrdersCenterPresenter != null) {
                mPage = 1;
                mOrdersCenterPresenter.getOrdersCenterList(mPage,
                        String.valueOf(HomeFragment.mLatLng.longitude),
                        String.valueOf(HomeFragment.mLatLng.latitude), 2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        mOrderCenterAdapter = new OrderCenterAdapters();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mOrderCenterAdapter);
        mOrderCenterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_confirm_order:

                    // A grab is requested only when the row's participation value is 0, and any
                    // other value ignores the tap.
                    if (mOrderCenterAdapter.getItem(position).getIs_participate_in() == 0) {
                        mGrabOrderPresenter.grabOrder(mOrderCenterAdapter.getItem(position).getOrder_sn());
                    }
                    break;
                default:
                    break;
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down turns load-more back on and restarts at page 1. With no location it ends
            // through getOrdersListFail, so the indicator stops.
            refreshLayout.setEnableLoadMore(true);
            mPage = 1;
            if (HomeFragment.mLatLng != null)
                mOrdersCenterPresenter.getOrdersCenterList(mPage,
                        String.valueOf(HomeFragment.mLatLng.longitude),
                        String.valueOf(HomeFragment.mLatLng.latitude), 2);
            else
                getOrdersListFail("");
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage advances before the request. Without a location nothing is asked, which ends
            // like a failed request: the indicator stops and mPage goes back.
            mPage++;
            if (HomeFragment.mLatLng != null)
                mOrdersCenterPresenter.getOrdersCenterList(mPage,
                        String.valueOf(HomeFragment.mLatLng.longitude),
                        String.valueOf(HomeFragment.mLatLng.latitude), 2);
            else
                getOrdersListFail("");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getOrdersListSuccess(List<MyOrderDetailBean> listBean, int total, int perPage) {
        // Like a failure, an answer arriving after the view is gone returns here.
        if (refreshLayout == null) return;
        Log.e("chimuwfrwe3333预约订单长度", "getOrdersListSuccess: " + listBean.size());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page of fewer than 10 rows is taken as the last one, and load-more shows no more data.
        // Otherwise the flag is reset, which reopens load-more after a refresh that follows an
        // earlier last page. For example, 10 rows keep load-more on, while 6 rows end it.
        if (listBean.size() < 10)
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.setNoMoreData(false);
        // A total of 0 shows the empty layout and returns before the adapter is touched. Rows from
        // an earlier answer stay in the adapter, hidden along with the list.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            return;
        }
        // Page 1 restores the list's visibility, because an earlier answer with a total of 0 may
        // have hidden it.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mBeans.clear();
            mBeans.addAll(listBean);
            mOrderCenterAdapter.addNewData(mBeans);
        } else {
            mOrderCenterAdapter.addData(listBean);
        }
    }

    @Override
    public void getOrdersListFail(String msg) {
        LogUtils.i("OrderFragment", "tv_online: " + msg);
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The load-more increment is undone so the same page is asked for again. For example, a
        // failed page 3 goes back to 2.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void grabOrderSuccess(BaseResponseBean responseBean) {
        TrackUtils.getInstance().addTrackAndStart();
        // Here the success screen opens before the accept event is posted, and the page-1 reload
        // follows. The accept string is not one that onEventMainThread below reacts to.
        Goto.goGrabOrderSuccess(mActivity);
        EventBus.getDefault().post("EVENT_ACCEPT_ORDER_MESSAGE");
        mPage = 1;
        if (HomeFragment.mLatLng != null) {
            mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                    HomeFragment.mLatLng.longitude), String.valueOf(HomeFragment.mLatLng.latitude), 2);
        }
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // Any of these four strings reloads page 1. Other strings only reach the base class
        // through super.
        if (msg.equals("EVENT_NEW_ORDER_MESSAGE")
                || msg.equals("EVENT_AUTO_CANCELORDER")
                || msg.equals("EVENT_NO_WIN_ORDER")
                || msg.equals("EVENT_CANCEL_ORDER")) {
            // Exceptions from the reload are printed and dropped, so handling the event does not
            // throw.
            try {
                //重新加载数据
                if (HomeFragment.mLatLng != null && mOrdersCenterPresenter != null) {
                    mPage = 1;
                    mOrdersCenterPresenter.getOrdersCenterList(mPage,
                            String.valueOf(HomeFragment.mLatLng.longitude),
                            String.valueOf(HomeFragment.mLatLng.latitude), 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
