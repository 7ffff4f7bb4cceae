/*
 * Shows the wallet screen: a paged list of wallet entries with pull-to-refresh and load-more, plus
 * the balance and order counts from the account info. WalletPresenter answers each page through
 * getMoneyListSuccess or getMoneyListFail. PayPresenter's getInfo fills the balance, handling fee
 * and counts through getInfoSuccess. mPage is shared between the refresh listeners and these
 * callbacks: it is set or bumped before each request and read when the answer arrives, so page 1
 * replaces the list and later pages append. A withdrawal-success event reloads both the first page
 * and the info.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.common.Goto;
import com.obdatra.benben.ui.home.presenter.PayPresenter;
import com.obdatra.benben.ui.mine.adapter.WalletAdapter;
import com.obdatra.benben.ui.mine.bean.MineInfoBean;
import com.obdatra.benben.ui.mine.bean.WalletBean;
import com.obdatra.benben.ui.mine.presenter.WalletPresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WalletActivity extends BaseActivity implements WalletPresenter.IMoneyList, PayPresenter.ISelectPayStyle {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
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
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_normal_number)
    TextView tv_normal_number;
    @BindView(R.id.tv_appointment_number)
    TextView tv_appointment_number;
    /**
     * Page of the latest list request; starts at 1, and getMoneyListFail steps it back when a
     * later page fails.
     */
    private int mPage = 1;

    private WalletAdapter mWalletAdapter;
    private WalletPresenter mMoneyListPresenter;
    private PayPresenter mPayPresenter;
    /**
     * Holds only the first page's rows; later pages go straight to the adapter.
     */
    private final List<WalletBean> mBeans = new ArrayList<>();
    /**
     * Fee taken from the account info and forwarded to the withdraw screen; it stays null until
     * getInfoSuccess runs.
     */
    private String mWithdraw_handling_fee;
    private int mDriver_role;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
        mMoneyListPresenter = new WalletPresenter(mActivity, this);
        mMoneyListPresenter.getMoneyList(mPage, "0", "","");
        mPayPresenter = new PayPresenter(mActivity, this);
        mPayPresenter.getInfo();


    }

    private void initRecyclerView() {
        mWalletAdapter = new WalletAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mWalletAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(true);
                // Resetting to page 1 before the request makes getMoneyListSuccess replace the
                // list instead of appending to it.
                mPage = 1;
                mMoneyListPresenter.getMoneyList(mPage, "0", "","");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, getMoneyListFail
                // steps it back, so page 2 failing returns mPage to 1 and the next load-more asks
                // for page 2 again.
                mPage++;
                mMoneyListPresenter.getMoneyList(mPage, "0", "","");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_withdraw, R.id.tv_more, R.id.tv_bind, R.id.tv_recommend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw:
                // Passes the balance as currently displayed, so before getInfoSuccess runs it is
                // the layout's own text and the fee is still null.
                Goto.goWithDraw(mActivity, tvMoney.getText().toString().trim(), mWithdraw_handling_fee);
                break;
            case R.id.tv_more:
                //收支明细
                Goto.goMoneyList(mActivity,0);
                break;
            case R.id.tv_bind://绑定账号
                Goto.goBindSelect(mActivity);
                break;
            case R.id.tv_recommend:
                Goto.goContributionDriver(mActivity);
                break;
        }
    }

    @Override
    public void getMoneyListSuccess(String orderCount, String moneySum, List<WalletBean> data, int total, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer than 10 rows counts as the last one: 7 rows stops load-more, while 10
        // rows keeps it on. A full last page therefore needs one more, shorter answer before
        // load-more stops.
        if (data.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty view whatever the page; otherwise page 1 replaces the rows
        // and any later page appends them.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            if (mPage == 1) {
                emptyLayout.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                mBeans.clear();
                mBeans.addAll(data);
                mWalletAdapter.addNewData(mBeans);
            } else {
                mWalletAdapter.addData(data);
            }
        }

    }

    @Override
    public void getMoneyListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore; a failed page 1 has nothing to undo and stays at
        // 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("EB_WITHDRAW_SUCCESS".equals(event)) {
            refreshLayout.setEnableLoadMore(true);
            // mPage is reset along with the request, so the answer is treated as page 1 and
            // replaces the list.
            mPage = 1;
            mMoneyListPresenter.getMoneyList(1, "0", "","");
            mPayPresenter.getInfo();
        }
    }

    @Override
    public void selectSuccess(BaseResponseBean bean) {

    }

    @Override
    public void getInfoSuccess(MineInfoBean mInfoBean) {
        // A null info leaves the balance, fee and counts as they were.
        if (mInfoBean == null) {
            return;
        }
        String str = ArithUtils.saveSecond(mInfoBean.getCommission());
        SpannableString spanText = new SpannableString(str);
        spanText.setSpan(new RelativeSizeSpan(1), 0, str.indexOf("."), 0);
        tvMoney.setText(mInfoBean.getCommission());
        // The fee stored here is the one the withdraw tap later forwards.
        mWithdraw_handling_fee = mInfoBean.getWithdraw_handling_fee();
        mDriver_role = mInfoBean.getDriver_role();
        tv_appointment_number.setText(mInfoBean.getAppointment_order_count());
        tv_normal_number.setText(mInfoBean.getNormal_order_count());

    }
}
