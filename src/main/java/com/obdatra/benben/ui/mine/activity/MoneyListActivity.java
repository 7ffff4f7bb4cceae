package com.obdatra.benben.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdatra.benben.R;
import com.obdatra.benben.common.BaseTitleActivity;
import com.obdatra.benben.ui.mine.fragment.MoneyListFragment;
import com.obdatra.benben.ui.mine.popup.CalendarPop;

/**
 * 钱包明细: the money records in tabs (all, income, expense), each a MoneyListFragment, within
 * the date range picked from the calendar. Extra "type" 1 lists the insurance records instead.
 */
public class MoneyListActivity extends BaseTitleActivity {
    private static final int[] TABS = {R.id.tv_all, R.id.tv_income, R.id.tv_expense};

    /** The calendar of the last tap on the title-bar icon. */
    CalendarPop mPopup;
    private int mType;
    private int mTab;
    private String mStartData = "";
    private String mEndData = "";

    @Override
    protected String getActionBarTitle() {
        return mType == 1 ? "保险明细" : "钱包明细";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_money_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        actionBar.setRightRes(R.mipmap.ic_calendar);
        actionBar.getRightRes().setOnClickListener(v -> {
            mPopup = new CalendarPop(mActivity);
            mPopup.setOnCalendarRangeSelectListener((startTime, endTime) -> {
                mStartData = startTime;
                mEndData = endTime;
                mPopup.dismiss();
                showTab(mTab);
            });
            mPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        });
        for (int i = 0; i < TABS.length; i++) {
            int tab = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    /** Shows a new list of the tab, which loads its first page with the current range. */
    private void showTab(int tab) {
        mTab = tab;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(ContextCompat.getColor(mActivity,
                    i == tab ? R.color.theme : R.color.color_333333));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, MoneyListFragment.getInstance(tab, mType))
                .commitNow();
    }

    /** The start of the picked range ("yyyy-M-d"), or "" for none. */
    public String getStartData() {
        return mStartData;
    }

    /** The end of the picked range ("yyyy-M-d"), or "" for none. */
    public String getEndData() {
        return mEndData;
    }
}
