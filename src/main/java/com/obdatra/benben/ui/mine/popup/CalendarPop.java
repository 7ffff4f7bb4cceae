/*
 * Shows a focusable popup holding a date-range calendar, with buttons that step a month or a year
 * at a time and a label for the current month and year. initView must run before initData, since
 * initData registers this class as the calendar's listener and onEvent needs the inflated view.
 * Month changes update the label. For range picks, the first tap stores a start string, and the
 * closing tap stores an end string and hands both to the listener set through
 * setOnCalendarRangeSelectListener. The host activity's window is dimmed when the popup is built
 * and restored in dismiss.
 */
package com.obdatra.benben.ui.mine.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatra.benben.R;
import com.example.framwork.utils.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * Description: 日历弹框
 */
public class CalendarPop extends PopupWindow implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener {
    private CalendarView mCalendarView;
    private View view;
    private int currYear;
    private OnCalendarRangeSelectListener mListener;
    private String startTime;
    private String endTime;

    private Activity mContext;
    private TextView tvYearMonth;

    public CalendarPop(Activity context) {
        this.mContext = context;
        initView();
        initData();
    }

    private void initData() {
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // Selectable dates run from a fixed earliest day up to today, so taps outside that span go
        // to the out-of-range callbacks below.
        mCalendarView.setRange(2018, 1, 1,
                mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        // currYear is a separate counter used only by the year buttons. It starts at the current
        // year and is not changed by paging through months.
        currYear = mCalendarView.getCurYear();

        onEvent();
    }

    public void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_calendar, null);
        mCalendarView = view.findViewById(R.id.calendarView);
        tvYearMonth = view.findViewById(R.id.tv_year_month);
        this.setContentView(view);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focusable set, the popup takes focus, and the transparent drawable leaves only the
        // inflated layout visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setBackground(0.4f);
    }


    @Override
    public void dismiss() {
        // The dim is undone after the popup closes by giving the activity window full opacity
        // again.
        super.dismiss();
        setBackground(1f);
    }

    /**
     * 背景色
     *
     * @param alpha
     */
    private void setBackground(float alpha) {
        //背景色
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha; //0.0-1.0
        mContext.getWindow().setAttributes(params);
    }

    private void onEvent() {
        if (view == null)
            return;
        view.findViewById(R.id.iv_month_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });
        view.findViewById(R.id.iv_month_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });

        view.findViewById(R.id.iv_year_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press moves one year from the last year these buttons reached: starting at
                // year Y, two presses of previous scroll to Y-2.
                currYear--;
                mCalendarView.scrollToYear(currYear, true);
            }
        });
        view.findViewById(R.id.iv_year_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currYear++;
                mCalendarView.scrollToYear(currYear, true);
            }
        });
    }

    @Override
    public void onYearChange(int year) {


    }

    @Override
    public void onMonthChange(int year, int month) {
        /**设置日历的月份**/
        tvYearMonth.setText(month + "月 " + year);
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false blocks no day, so every day inside the range can be picked and is drawn
        // as enabled.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The code expects the start day first with isEnd false and the end day afterwards with
        // isEnd true, so startTime is filled before the listener fires.
        if (!isEnd) {
            // Dates are built without zero padding: year Y, month 3, day 7 becomes "Y-3-7".
            startTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        } else {
            endTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            Log.e("ywh", "endTime------" + endTime);
            mListener.onRangeSelect(startTime, endTime);
        }
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        ToastUtil.show(mContext, "超出可选择的范围，请重新选择");
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(mContext,
                calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    public interface OnCalendarRangeSelectListener {

        void onRangeSelect(String startTime, String endTime);
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.mListener = listener;
    }
}
