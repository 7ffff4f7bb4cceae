/*
 * Draws the cells of a month grid in a range calendar. Selected days become circles joined by
 * bars, marked days become outlined circles, and day numbers get a paint chosen from the day's
 * state. onPreviewHook sets the circle radius that every drawing method below shares, so it has to
 * run before them.
 */
package com.obdatra.benben.ui.mine.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    // 绘制前计算圆半径并设置标记画笔样式
    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: an 100 by 80 cell gives 80 / 5 = 16, then
        // a radius of 32 pixels.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    // 选中范围调用的方法
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The band from top to bottom is exactly the circle's diameter, so the bars joining
        // neighbouring days line up with the circles.
        int top = cy - mRadius;
        int bottom = cy + mRadius;
        // isSelectedPre and isSelectedNext tell whether the days before and after are also
        // selected, which picks the middle, end, start or single-day shape.
        if (isSelectedPre) {
            if (isSelectedNext) {
                // 范围中间
                canvas.drawRect(x, top, x + mItemWidth, bottom, mSelectedPaint);
            } else {
                // 范围结束
                canvas.drawRect(x, top, cx, bottom, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            // A range start draws a bar over the right half, and the circle drawn after it rounds
            // off the left end; a day with no selected neighbours gets only the circle.
            if (isSelectedNext) {
                // 范围开始
                canvas.drawRect(cx, top, x + mItemWidth, bottom, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    // 绘制标记圆圈
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    // 绘制文本样式
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // A day counts as enabled when onCalendarIntercept does not block it. Only enabled,
        // in-range days of the shown month get the normal or scheme text paint.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {//选中
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {//有标记
            // The paint is chosen in order: selected first, then today, then in-month, in-range
            // and enabled days, with everything else in the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {//普通
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
