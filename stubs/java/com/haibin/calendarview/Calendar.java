// Stand-in for CalendarView (not served here): one day of the calendar.
package com.haibin.calendarview;

import java.util.Locale;

/**
 * A day; its month counts from 1. "Current month" means the month the calendar shows, "current day" today.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;

    Calendar(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether this day belongs to the month shown (not to the neighbouring months' days around it). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** yyyyMMdd as a number, for ordering days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }
}
