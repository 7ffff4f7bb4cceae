/*
 * Pages system messages through MessagePresenter, with mPage as the shared page counter: the first
 * load and a refresh ask for page 1, and a load-more asks for the next page. getListSuccess ends
 * both spinners, marks no more data when a page comes back short, and then shows the empty layout,
 * replaces the list for page 1, or appends later pages.
 */
package com.obdatra.benben.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.home.presenter.MessagePresenter;
import com.obdatra.benben.ui.mine.adapter.SystemMessageAdapter;
import com.obdatra.benben.ui.mine.bean.SystemMessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 系统消息: the driver's system messages in pages of 10, pull down to refresh and up for more; a
 * dot marks the ones not read before.
 */
public class SystemMessageActivity extends BaseTitleActivity implements MessagePresenter.IList {
    /** The msgtype of system messages. */
    private static final int MSG_TYPE_SYSTEM = 1;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private LinearLayout emptyLayout;
    private SystemMessageAdapter mAdapter;
    private MessagePresenter mMessagePresenter;
    /**
     * Pages start at 1; a refresh resets the counter to 1, and each load-more adds one before its
     * request.
     */
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "系统消息";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        refreshLayout = findViewById(R.id.refresh_layout);
        rvList = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_layout);
        mAdapter = new SystemMessageAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mMessagePresenter = new MessagePresenter(mActivity, this);
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh re-enables load-more before asking for page 1 again.
            layout.setEnableLoadMore(true);
            mPage = 1;
            mMessagePresenter.getList(mPage, MSG_TYPE_SYSTEM);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            mPage++;
            mMessagePresenter.getList(mPage, MSG_TYPE_SYSTEM);
        });
        mMessagePresenter.getList(mPage, MSG_TYPE_SYSTEM);
    }

    @Override
    public void getListSuccess(List<SystemMessageBean> messageBeanList, int total, int per_page) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, with per_page 10, a reply of 7 items marks no more data, while a full reply
        // of 10 clears that mark so load-more stays open.
        if (messageBeanList.size() < per_page) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty layout, whatever page was asked for.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else if (mPage == 1) {
            emptyLayout.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            mAdapter.addNewData(messageBeanList);
        } else {
            mAdapter.addData(messageBeanList);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Both spinners are stopped so the layout doesn't stay in its loading state after an
        // error.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
