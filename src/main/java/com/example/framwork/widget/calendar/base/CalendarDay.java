package com.example.framwork.widget.calendar.base;

/**
 * A calendar day. The month m is 0-based, as in java.util.Calendar.
 */
public class CalendarDay {
    public int y;
    public int m;
    public int d;

    public CalendarDay(int y, int m, int d) {
        this.y = y;
        this.m = m;
        this.d = d;
    }

    /** A number that orders days: yyyymmdd with the 0-based month. */
    public int key() {
        return y * 10000 + m * 100 + d;
    }
}
