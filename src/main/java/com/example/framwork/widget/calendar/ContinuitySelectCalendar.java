package com.example.framwork.widget.calendar;

import com.example.framwork.widget.calendar.base.Dd1;

/**
 * Holds the callback of the calendars that pick a continuous range of days.
 */
public class ContinuitySelectCalendar {

    /** Called once a range is complete: start is not after end. */
    public interface OnConfirmLisnner {
        void onClickDate(Dd1 start, Dd1 end);
    }
}
