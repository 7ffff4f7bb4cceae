/*
 * Shows the team promotion list with three tabs, 0 for all, 1 for direct and 2 for indirect, plus
 * a keyword search box and a date range from CalendarPop. Tab clicks, the search action and a date
 * selection all go through getTeamPromotionList. It stores the type, posts it with the keywords
 * and dates through ProRequest, and on success writes the three counts into the tab labels and
 * fills the single adapter or shows the empty view. changeTab only restyles the tabs, so each
 * click calls it next to the request. The date range is cleared right after each request is sent,
 * so it applies to that request only.
 */
package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obdatra.benben.R;
import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.BaseActivity;
import com.obdatra.benben.ui.mine.adapter.ContributionNewAdapter;
import com.obdatra.benben.ui.mine.bean.TeamPromotionBean;
import com.obdatra.benben.ui.mine.popup.CalendarPop;
import com.example.framwork.noHttp.core.ICallback;
import com.example.framwork.noHttp.core.ProRequest;

import java.util.List;

/**
 * 我的推广，贡献
 */
public class ContributionNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_calender)
    ImageView iv_calender;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_direct)
    TextView tv_direct;
    @BindView(R.id.tv_interpenetration)
    TextView tv_interpenetration;
    @BindView(R.id.lin_all)
    LinearLayout lin_all;
    @BindView(R.id.lin_direct)
    LinearLayout lin_direct;
    @BindView(R.id.lin_interpenetration)
    LinearLayout lin_interpenetration;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.iv_direct)
    ImageView iv_direct;
    @BindView(R.id.iv_interpenetration)
    ImageView iv_interpenetration;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ed_search)
    EditText ed_search;
    private CalendarPop mPopup;

    // 列表适配器：用于显示推广人员
    private ContributionNewAdapter contributionNewAdapter;
    private int mPage =1;
    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * Last search text; it is sent with every later request, tab switches included, until another
     * search replaces it.
     */
    private String keywords = "";
    //0--全部   1--直推  2--间推
    private int mType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contribution_new;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }


    /**
     * Registers the clicks and the search action, requests the all tab, then creates the adapter;
     * the request is asynchronous, and its success handler uses contributionNewAdapter.
     */
    @Override
    protected void initViewsAndEvents() {

        initClick();



        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = textView.getText().toString().trim();
                    // A search queries the highlighted tab's type.
                    getTeamPromotionList(mType);
                    return true;
                }
                return false;
            }
        });

        getTeamPromotionList(0);

        initAdapter();
    }


    private void initAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(this));
        contributionNewAdapter = new ContributionNewAdapter(ContributionNewActivity.this);
        rvList.setAdapter(contributionNewAdapter);
    }


    /**
     * type is 0, 1 or 2, matching a tab; it becomes mType so later searches and date picks reuse
     * it.
     */
    private void getTeamPromotionList(int type) {
        mType = type;

        ProRequest.get(ContributionNewActivity.this)
                .setUrl(AppConfig.getUrl("v1/64a69607248a9"))
                .addParam("type", type)  //0--全部   1--直推  2--间推
                .addParam("keywords", keywords)
                .addParam("start_time", mStartTime)
                .addParam("end_time", mEndTime)
                .build().postAsync(new ICallback<TeamPromotionBean>() {
                    @Override
                    public void onSuccess(TeamPromotionBean bean) {

                        // All three count labels are updated from each reply, whichever tab was
                        // requested.
                        if (bean != null && bean.getData() != null) {
                            TeamPromotionBean.DataDTOX data = bean.getData();
                            tv_all.setText("全部人员(" + data.getInvite_num() + ")");
                            tv_direct.setText("直推人数(" + data.getChild_num() + ")");
                            tv_interpenetration.setText("间推人数(" + data.getSon_num() + ")");
                            // The reply's rows replace the adapter's list outright; with no
                            // paging, each reply is shown as one full list.
                            if (bean.getData().getData()!=null&&bean.getData().getData().size()>=1) {
                                List<TeamPromotionBean.DataDTOX.DataDTO> dataList = bean.getData().getData();
                                noData.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                contributionNewAdapter.setList(dataList);
                                contributionNewAdapter.notifyDataSetChanged();
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }

                    // Any failure shows the empty view and leaves the tab counts as they were.
                    @Override
                    public void onFail(int errorNo, String errorMessage) {
                        noData.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                });
        // These run as soon as the request is sent, not when it completes, so a picked range
        // filters only this request and the next tab click or search goes out unfiltered.
        mStartTime ="";
        mEndTime = "";
    }


    private void initClick() {

        img_back.setOnClickListener(this);
        iv_calender.setOnClickListener(this);
        lin_all.setOnClickListener(this);
        lin_direct.setOnClickListener(this);
        lin_interpenetration.setOnClickListener(this);
    }


    /**
     * Each tab first requests its own type and then highlights its label and icon through
     * changeTab.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_calender:
                showCalendarPop();
                break;
            case R.id.lin_all:
                //0--全部   1--直推  2--间推
                getTeamPromotionList(0);
                changeTab(tv_all, tv_direct, tv_interpenetration, iv_all, iv_direct, iv_interpenetration);

                break;
            case R.id.lin_direct:
                //0--全部   1--直推  2--间推
                getTeamPromotionList(1);
                changeTab(tv_direct, tv_all, tv_interpenetration, iv_direct, iv_all, iv_interpenetration);
                break;
            case R.id.lin_interpenetration:
                //0--全部   1--直推  2--间推
                getTeamPromotionList(2);
                changeTab(tv_interpenetration, tv_all, tv_direct, iv_interpenetration, iv_all, iv_direct);
                break;
        }
    }


    /**
     * The first label and icon belong to the selected tab: dark text and a visible indicator. The
     * other two get the muted colour and INVISIBLE indicators, which keep their layout space.
     */
    public void changeTab(TextView textView1, TextView textView2, TextView textView3,
                          ImageView img1, ImageView img2, ImageView img3) {
        textView1.setTextColor(getResources().getColor(R.color.color_333333));
        textView2.setTextColor(getResources().getColor(R.color.qr_code_state));
        textView3.setTextColor(getResources().getColor(R.color.qr_code_state));

        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);

    }


    /*显示日历弹框 允许范围选择*/
    private void showCalendarPop() {
        // A new popup is built on every tap; picking a range reloads the current tab with those
        // dates, which last for that one request.
        CalendarPop calendarPop = new CalendarPop(mActivity);
        calendarPop.setOnCalendarRangeSelectListener((startTime, endTime) -> {
            mStartTime = startTime;
            mEndTime = endTime;
            mPage = 1;
            getTeamPromotionList(mType);
        });
        if (!calendarPop.isShowing()) {
            calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }



}
