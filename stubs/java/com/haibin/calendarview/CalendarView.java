// Stand-in for CalendarView (not served here): a month calendar with range selection.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows one month at a time with the month view named by the layout attribute {@code app:month_view}
 * (a {@link RangeMonthView} subclass with a (Context) constructor). Days are picked as a range: the
 * first pick starts it, the next pick on or after the start ends it. A tap on a day arrives as
 * {@link #selectDay(int, int, int)}. Months count from 1.
 */
public class CalendarView extends FrameLayout {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarRangeSelectListener {
        /** A picked day lies outside the range set by {@link #setRange}. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** A picked range is shorter or longer than a selection-size limit. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A day picked as the start (isEnd false) or the end (isEnd true) of the range. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        /** Whether the day may not be picked. */
        boolean onCalendarIntercept(Calendar calendar);

        /** A day that may not be picked was picked. */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minYear = 1900;
    private int minMonth = 1;
    private int minKey = 19000101;
    private int maxYear = 2099;
    private int maxMonth = 12;
    private int maxKey = 20991231;
    int shownYear;
    int shownMonth;
    private Calendar selectStart;
    private Calendar selectEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarInterceptListener interceptListener;
    private RangeMonthView monthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                setMonthView(context, attrs.getAttributeValue(i));
            }
        }
    }

    private void setMonthView(Context context, String className) {
        try {
            monthView = (RangeMonthView) Class.forName(className, true, context.getClassLoader())
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + className, e);
        }
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The month view made from {@code app:month_view}, or null. */
    public RangeMonthView getMonthView() {
        return monthView;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        redraw();
    }

    /** Limits the days that can be picked and the months that can be shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minKey = minYear * 10000 + minMonth * 100 + minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        showMonth(shownYear, shownMonth);
        redraw();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Shows the previous month, if it is in range. */
    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /** Shows the next month, if it is in range. */
    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** Shows the same month of another year (the nearest month in range); a year outside the range is ignored. */
    public void scrollToYear(int year, boolean smoothScroll) {
        if (year >= minYear && year <= maxYear) {
            showMonth(year, shownMonth);
        }
    }

    /** Moves to the given month, clamped into the range, and reports a change. */
    private void showMonth(int year, int month) {
        int index = Math.max(minYear * 12 + minMonth - 1, Math.min(year * 12 + month - 1, maxYear * 12 + maxMonth - 1));
        year = index / 12;
        month = index % 12 + 1;
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        redraw();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Picks a day as a tap on it does: an intercepted day goes to the intercept listener, a day outside
     * the range to onCalendarSelectOutOfRange; otherwise it starts a new range, or ends the open one when
     * it is not before its start (a day before the start starts the range anew).
     */
    public void selectDay(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day, year == shownYear && month == shownMonth);
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        boolean isEnd = selectStart != null && selectEnd == null && calendar.key() >= selectStart.key();
        if (isEnd) {
            selectEnd = calendar;
        } else {
            selectStart = calendar;
            selectEnd = null;
        }
        redraw();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        }
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    /** Whether the day (as yyyyMMdd) lies in the picked range. */
    boolean isSelected(int key) {
        if (selectStart == null) {
            return false;
        }
        return selectEnd == null ? key == selectStart.key() : key >= selectStart.key() && key <= selectEnd.key();
    }

    private void redraw() {
        if (monthView != null) {
            monthView.invalidate();
        }
    }
}
