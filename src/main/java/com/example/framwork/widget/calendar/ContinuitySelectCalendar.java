package com.example.framwork.widget.calendar;

import com.example.framwork.widget.calendar.base.CalendarDay;

/**
 * Holds the callback of the calendars that pick a continuous range of days.
 */
public class ContinuitySelectCalendar {

    /** Called once a range is complete: start is not after end. */
    public interface OnConfirmLisnner {
        void onClickDate(CalendarDay start, CalendarDay end);
    }
}
