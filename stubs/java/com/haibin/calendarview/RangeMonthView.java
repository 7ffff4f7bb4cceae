// Stand-in for CalendarView (not served here): the month grid a subclass draws day by day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lays the shown month out as 6 weeks of 7 days (Sunday first, with the neighbouring months' days
 * around it) and has the subclass draw each cell through the hooks, given the cell's top-left corner:
 * the picked range's background with onDrawSelected, then every day's number with onDrawText.
 * A tap on a cell picks that day in the {@link CalendarView}.
 */
public abstract class RangeMonthView extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a day's text, from the top of its cell. */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected final Paint mCurDayTextPaint = textPaint(0xFFFF5722);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    private final int defaultItemHeight;

    public RangeMonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(textSize);
        }
        mSelectedPaint.setColor(0xFF12C2A9);
        mSchemePaint.setColor(0xFFFF9A46);
        defaultItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called once per drawing, after the cell size is known and before any cell is drawn. */
    protected abstract void onPreviewHook();

    /** Draws the background of a day in the picked range; returns whether its scheme is drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the mark of a day that has a scheme. No day has one here (nothing sets schemes), so it is not called. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Whether the day lies within the calendar's range. */
    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    /** Whether the calendar's intercept listener blocks the day. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendarView != null && calendarView.isIntercepted(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultItemHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        mItemWidth = getWidth() / COLUMNS;
        mItemHeight = getHeight() / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        java.util.Calendar day = firstCell();
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            Calendar calendar = toCalendar(day);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            boolean isSelected = calendarView.isSelected(calendar.key());
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false,
                        calendarView.isSelected(key(day, -1)), calendarView.isSelected(key(day, 1)));
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() / COLUMNS;
        int height = getHeight() / ROWS;
        if (event.getAction() == MotionEvent.ACTION_UP && calendarView != null && width > 0 && height > 0) {
            int column = Math.min((int) event.getX() / width, COLUMNS - 1);
            int row = Math.min((int) event.getY() / height, ROWS - 1);
            java.util.Calendar day = firstCell();
            day.add(java.util.Calendar.DAY_OF_MONTH, row * COLUMNS + column);
            Calendar calendar = toCalendar(day);
            calendarView.selectDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }
        return true;
    }

    /** The Sunday on or before the first day of the shown month. */
    private java.util.Calendar firstCell() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(calendarView.shownYear, calendarView.shownMonth - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        return day;
    }

    private Calendar toCalendar(java.util.Calendar day) {
        int year = day.get(java.util.Calendar.YEAR);
        int month = day.get(java.util.Calendar.MONTH) + 1;
        return new Calendar(year, month, day.get(java.util.Calendar.DAY_OF_MONTH),
                year == calendarView.shownYear && month == calendarView.shownMonth);
    }

    /** yyyyMMdd of the day that lies the given number of days from this one. */
    private static int key(java.util.Calendar day, int offset) {
        java.util.Calendar other = (java.util.Calendar) day.clone();
        other.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return other.get(java.util.Calendar.YEAR) * 10000 + (other.get(java.util.Calendar.MONTH) + 1) * 100
                + other.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
