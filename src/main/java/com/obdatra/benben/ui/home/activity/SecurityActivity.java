/*
 * Lists safety articles in a paged pull-to-refresh list and opens an article in a web view when it
 * is tapped. The police button dials 110 and reports the call to the server. Three
 * SecurityPresenter instances share this activity as their callback, each under a different
 * interface, so list, detail and police responses arrive in separate methods. mPage holds the page
 * last requested: refresh resets it to 1, load-more increments it, and a failed load rolls the
 * increment back.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.adapter.SecurityAdapter;
import com.obdatra.benben.ui.home.presenter.SecurityPresenter;
import com.obdatra.benben.ui.mine.bean.SecurityBean;
import com.obdatra.benben.widget.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SecurityActivity extends BaseTitleActivity implements SecurityPresenter.IList, SecurityPresenter.IAddPolice, SecurityPresenter.IDetail {


    @BindView(R.id.rv_news)
    CustomRecyclerView rvNews;
    @BindView(R.id.tv_police)
    TextView tvPolice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private SecurityAdapter mSecurityAdapter;
    private SecurityPresenter mSecurityPresenter;
    private SecurityPresenter mAddPolicePresenter;
    private SecurityPresenter mDetailPresenter;
    private List<SecurityBean> mBeans = new ArrayList<>();
    /**
     * Page numbers start at 1, and getListSuccess treats 1 as the page that replaces the list.
     */
    private int mPage = 1;


    @Override
    protected String getActionBarTitle() {
        return "安全中心";
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_security;
    }

    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
        // The activity implements all three callback interfaces, so each cast picks which one a
        // presenter reports to.
        mSecurityPresenter = new SecurityPresenter(mActivity, (SecurityPresenter.IList) this);
        // The first page loads on setup; refresh and load-more repeat the same arguments, changing
        // only the page.
        mSecurityPresenter.getList(mPage, 5, 0, 2, "");

        mAddPolicePresenter = new SecurityPresenter(mActivity, (SecurityPresenter.IAddPolice) this);
        mDetailPresenter = new SecurityPresenter(mActivity, (SecurityPresenter.IDetail) this);
    }

    private void initRecyclerView() {
        mSecurityAdapter = new SecurityAdapter();
        rvNews.setLayoutManager(new LinearLayoutManager(mActivity));
        rvNews.setAdapter(mSecurityAdapter);
        mSecurityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item id is sent to the detail request as a string, and the response arrives
                // in getDetailSuccess.
                mDetailPresenter.getDetail(mSecurityAdapter.getItem(position).getId() + "");
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled here because a short page may have ended it through
                // finishLoadMoreWithNoMoreData.
                refreshLayout.setEnableLoadMore(true);
                mPage = 1;
                mSecurityPresenter.getList(mPage, 5, 0, 2, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is advanced before the request is sent; getListFail steps it back if the
            // request fails.
            mPage++;
            mSecurityPresenter.getList(mPage, 5, 0, 2, "");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.rl_police)
    public void onClick() {
        // Dialing starts first; the report that follows has an empty success handler, so its
        // response only completes the call.
        BaseGoto.toDialMobile(mActivity, "110");
        mAddPolicePresenter.addPolice();
    }

    @Override
    public void getListSuccess(List<SecurityBean> newsBeans, int total, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer than 10 items marks the list as finished. For example, 7 items stops
        // load-more until the next refresh.
        if (newsBeans.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty layout and returns before the adapter is touched.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvNews.setVisibility(View.GONE);
            return;
        }
        // This checks mPage. The first page replaces the list through
        // mBeans, and later pages are appended.
        if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvNews.setVisibility(View.VISIBLE);
            mBeans.clear();
            mBeans.addAll(newsBeans);
            mSecurityAdapter.addNewData(mBeans);
        } else {
            // Later pages go straight to the adapter, so mBeans keeps only the first page's items.
            mSecurityAdapter.addData(newsBeans);
        }

    }

    @Override
    public void getListFail(String fail) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // This undoes the increment from load-more, while page 1 is never decremented. For
        // example, if page 3 fails, mPage returns to 2, so the next load-more asks for 3 again.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void getDetailSuccess(BaseResponseBean baseResponseBean) {
        if (baseResponseBean != null) {
            // Title and body are read from the response's data JSON and joined with no separator,
            // and the joined text is what the web view shows.
            String title = JSONUtils.getNoteJson(baseResponseBean.getData(), "title");
            String body = JSONUtils.getNoteJson(baseResponseBean.getData(), "body");
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(title)) {
                builder.append(title);
            }
            builder.append(body);

            BaseGoto.toWebView(mActivity, "文章详情", builder.toString(), R.color.white, R.mipmap.ic_back_black, false);
        }
    }

    @Override
    public void getDetailFail(String fail) {

    }

    @Override
    public void addPoliceSuccess(BaseResponseBean baseResponseBean) {

    }
}
