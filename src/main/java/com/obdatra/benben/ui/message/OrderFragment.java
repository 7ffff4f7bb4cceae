/*
 * Shows a paged, pull-to-refresh list of orders near the location held in HomeFragment.mLatLng,
 * and lets a row's confirm button grab an order. Every load goes through
 * OrdersCenterPresenter.getOrdersCenterList with mPage, the longitude and latitude as strings, and
 * 1 as the last argument. The answer returns to getOrdersListSuccess or getOrdersListFail, and
 * both stop the refresh indicators. Loads start on view setup, on becoming visible again, on
 * pull-down, on load-more, after a successful grab and on four order event strings. All of these
 * except load-more reset mPage to 1 first. Rows gather in list, and the adapter is handed the
 * whole list on each non-empty answer.
 */
package com.obdatra.benben.ui.message;

import android.os.Bundle;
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
import com.obdatra.benben.ui.mine.adapter.OrderCenterAdapter;
import com.obdatra.track.TrackUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment implements OrdersCenterPresenter.IOrdersList, OrderPresenter.IGrabOrder {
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
    private OrderCenterAdapter mOrderCenterAdapter;
    private final List<MyOrderDetailBean> mBeans = new ArrayList<>();
    /**
     * Page to ask for next. Load-more raises it before the request, and getOrdersListFail lowers
     * it again, but never below 1.
     */
    private int mPage = 1;
    private OrderPresenter mConfirmOrderPresenter;
    private OrdersCenterPresenter mOrdersCenterPresenter;
    private OrderPresenter mGrabOrderPresenter;
    /**
     * Rows gathered across pages. It is cleared when a page-1 answer arrives, so a refresh
     * replaces the rows rather than appending to them.
     */
    private List<MyOrderDetailBean> list = new ArrayList<>();

    public OrderFragment() {
        // Required empty public constructor
    }

    public static OrderFragment getInstance() {
        OrderFragment orderFragment = new OrderFragment();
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

        // The listeners installed by initRecyclerView only use this presenter when they fire, so
        // creating it after that call is enough. It must exist before the first request below.
        mOrdersCenterPresenter = new OrdersCenterPresenter(mActivity, this);
        // Without a known location no first request is sent, and the list waits for a later
        // trigger.
        if (HomeFragment.mLatLng != null) {
            mOrdersCenterPresenter.getOrdersCenterList(mPage,
                    String.valueOf(HomeFragment.mLatLng.longitude), String.valueOf(
                            HomeFragment.mLatLng.latitude), 1);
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
                mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                        HomeFragment.mLatLng.longitude), String.valueOf(
                                HomeFragment.mLatLng.latitude), 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        mOrderCenterAdapter = new OrderCenterAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mOrderCenterAdapter);
        // Only the confirm button is handled. Taps on any other child view fall to default and do
        // nothing.
        mOrderCenterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_confirm_order:

                    // A grab is requested only when the row's participation value is 0, and any
                    // other value ignores the tap. The presenter receives the row's order number.
                    if (mOrderCenterAdapter.getItem(position).getIs_participate_in() == 0) {
                        mGrabOrderPresenter.grabOrder(mOrderCenterAdapter.getItem(position).getOrder_sn());
                    }
                    break;
                default:
                    break;
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down turns load-more back on and restarts at page 1. With no location it goes
            // through getOrdersListFail, so the indicator stops and mPage, already 1, is left as
            // is.
            refreshLayout.setEnableLoadMore(true);
            mPage = 1;
            if (HomeFragment.mLatLng != null)
                mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                        HomeFragment.mLatLng.longitude), String.valueOf(
                                HomeFragment.mLatLng.latitude), 1);
            else
                getOrdersListFail("");
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // mPage advances before the request. Without a location nothing is asked, which ends
            // like a failed request: the indicator stops and mPage goes back.
            mPage++;
            if (HomeFragment.mLatLng != null)
                mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                        HomeFragment.mLatLng.longitude), String.valueOf(
                                HomeFragment.mLatLng.latitude), 1);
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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page-1 answer replaces the gathered rows, and later pages append. For example, page 1
        // with 10 rows and then page 2 with 4 rows leaves list at 14 rows.
        if (mPage == 1) {
            if (list != null) {
                list.clear();
            }
        }
        if (listBean != null && listBean.size() > 0) {
            list.addAll(listBean);
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);

            // The adapter is given the collected list, so its rows and positions match it.
            mOrderCenterAdapter.setList(list);
            mOrderCenterAdapter.notifyDataSetChanged();

        } else {
            // An empty answer shows the empty layout only when nothing has been gathered. After
            // earlier pages, the existing rows stay visible.
            if (list == null || list.size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void getOrdersListFail(String msg) {
        LogUtils.i("OrderFragment", "tv_online: " + msg);
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The load-more increment is undone so the same page is asked for next time. For example,
        // a failed page 3 sets mPage back to 2.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void grabOrderSuccess(BaseResponseBean responseBean) {
        // After a successful grab, tracking starts, the accept event is posted, the success screen
        // opens and page 1 reloads. This class's onEventMainThread does not match the accept
        // string, so the only reload is the one here.
        TrackUtils.getInstance().addTrackAndStart();
        EventBus.getDefault().post("EVENT_ACCEPT_ORDER_MESSAGE");
        Goto.goGrabOrderSuccess(mActivity);
        mPage = 1;
        if (HomeFragment.mLatLng != null) {
            mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                    HomeFragment.mLatLng.longitude), String.valueOf(HomeFragment.mLatLng.latitude), 1);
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
                    mOrdersCenterPresenter.getOrdersCenterList(mPage, String.valueOf(
                            HomeFragment.mLatLng.longitude), String.valueOf(
                                    HomeFragment.mLatLng.latitude), 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
