/*
 * Shows a focusable popup with a multi-select calendar and turns the confirmed start and end days
 * into strings for a listener. initView binds the calendar field, installs a MoreSelectBlock and
 * registers a confirm handler. That handler formats both days and forwards them to the listener
 * set through setOnConfirmLisnner. showAtLocation dims the host activity window to 0.7 alpha, and
 * dismiss restores it to 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatra.benben.R;
import com.example.framwork.widget.calendar.ContinuitySelectCalendar;
import com.example.framwork.widget.calendar.MoreSelectBlock;
import com.example.framwork.widget.calendar.MoreSelectCalendar;
import com.example.framwork.widget.calendar.base.CalendarDay;

/**
 * 备注:日历弹窗
 */
public class CalenderPopup extends PopupWindow {


    @BindView(R.id.calendar_view)
    MoreSelectCalendar calendarView;

    private Activity mContext;
    /**
     * This field may stay null; the confirm handler checks it before calling.
     */
    OnConfirmLisnner onConfirmLisnner;

    public CalenderPopup(Activity context) {
        this.mContext = context;
        initView();
    }


    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_calender, null);
        // Binding must come before the calendar setup below, which uses the bound calendarView
        // field.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        calendarView.setBaseBlock(new MoreSelectBlock());

        calendarView.setOnConfirmLisnner(new ContinuitySelectCalendar.OnConfirmLisnner() {
            @Override
            public void onClickDate(CalendarDay start, CalendarDay end) {
                Log.e("yjz", start.y + "-" + start.m + "-" + start.d + "至" + end.y + "-" + end.m + "-" + end.d);
                // A confirm with no listener set is only logged.
                if (onConfirmLisnner != null) {
                    // Each month field gets one added before formatting, so a start with m = 0 and
                    // d = 5 is passed on as "y-1-5"; year and day go through unchanged.
                    onConfirmLisnner.onClickDate(start.y + "-" + (start.m + 1) + "-" + start.d, end.y + "-" + (end.m + 1) + "-" + end.d);
                }
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens after the base show call and covers the whole activity window until
        // dismiss resets it.
        super.showAtLocation(parent, gravity, x, y);
        //背景色
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f; //0.0-1.0
        mContext.getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        //背景色
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f; //0.0-1.0
        mContext.getWindow().setAttributes(params);
    }

    public void setOnConfirmLisnner(OnConfirmLisnner onConfirmLisnner) {
        this.onConfirmLisnner = onConfirmLisnner;

    }

    public interface OnConfirmLisnner {
        void onClickDate(String start, String end);
    }
}
