/*
 * Shows one month at a time and rebuilds the whole grid after every month change and every tap, so
 * the highlighting always reflects the block's current state. A tap runs onDayClick, which hands
 * the day to the block, redraws, and then tells the listener if the tap completed a range. The
 * month Calendar is the one piece of shared state: showMonth moves it and reads the year, month,
 * first weekday and length from it.
 */
package com.example.framwork.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.framwork.widget.calendar.base.CalendarDay;

import java.util.Calendar;

/**
 * A month calendar on which the user picks a range of days: a title with previous/next month
 * buttons, the week days and a grid of days. The block decides what a tap selects; the listener
 * gets each completed range.
 */
public class MoreSelectCalendar extends LinearLayout {
    /**
     * Starts on Sunday to match Calendar.DAY_OF_WEEK, where 1 is Sunday, so the leading blanks
     * line up under the right heading.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = 0xFFFF8A00;

    /**
     * Kept on day 1 of the shown month; showMonth relies on this for DAY_OF_WEEK and for month
     * steps.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final GridLayout grid;
    /**
     * Replaceable through setBaseBlock; the calendar asks it for every highlight and passes every
     * tap to it.
     */
    private MoreSelectBlock block = new MoreSelectBlock();
    private ContinuitySelectCalendar.OnConfirmLisnner onConfirmLisnner;

    public MoreSelectCalendar(Context context) {
        this(context, null);
    }

    public MoreSelectCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Pinning the day to 1 keeps add(MONTH) from clamping: Jan 31 plus one month would land on
        // Feb 28 or 29 and shift later steps.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        TextView prev = cell("<");
        title = cell("");
        TextView next = cell(">");
        // Weights 1:3:1 give the title three fifths of the header width.
        header.addView(prev, new LayoutParams(0, dp(40), 1));
        header.addView(title, new LayoutParams(0, dp(40), 3));
        header.addView(next, new LayoutParams(0, dp(40), 1));
        prev.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        addView(header);

        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A delta of 0 only fills the title and grid for the current month.
        showMonth(0);
    }

    public void setBaseBlock(MoreSelectBlock block) {
        this.block = block;
        // Redraws so that the new block's selection is shown at once.
        showMonth(0);
    }

    public void setOnConfirmLisnner(ContinuitySelectCalendar.OnConfirmLisnner onConfirmLisnner) {
        this.onConfirmLisnner = onConfirmLisnner;
    }

    /** Moves the shown month by delta and rebuilds the grid. */
    private void showMonth(int delta) {
        month.add(Calendar.MONTH, delta);
        int y = month.get(Calendar.YEAR);
        int m = month.get(Calendar.MONTH);
        // MONTH is 0-based, so January (0) is titled with 1.
        title.setText(y + "年" + (m + 1) + "月");
        grid.removeAllViews();
        for (String w : WEEK) {
            addToGrid(cell(w));
        }
        // Example: a month whose 1st is a Wednesday has DAY_OF_WEEK 4, so i runs 1 to 3 and adds
        // three blanks under Sunday to Tuesday.
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            addToGrid(cell(""));
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            // m is passed as the 0-based month, the same form that CalendarDay.key() uses.
            CalendarDay day = new CalendarDay(y, m, d);
            TextView tv = cell(String.valueOf(d));
            if (block.isSelected(day)) {
                tv.setBackgroundColor(SELECTED);
                tv.setTextColor(Color.WHITE);
            }
            tv.setOnClickListener(v -> onDayClick(day));
            addToGrid(tv);
        }
    }

    private void onDayClick(CalendarDay day) {
        boolean complete = block.onClick(day);
        // The redraw comes before the listener, so the grid already shows the finished range when
        // onClickDate runs.
        showMonth(0);
        if (complete && onConfirmLisnner != null) {
            onConfirmLisnner.onClickDate(block.getStart(), block.getEnd());
        }
    }

    private void addToGrid(TextView tv) {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = dp(40);
        lp.height = dp(40);
        grid.addView(tv, lp);
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(int v) {
        // Example: at density 2.0, 40 dp becomes 80 px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
