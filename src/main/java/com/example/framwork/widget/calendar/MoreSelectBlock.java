package com.example.framwork.widget.calendar;

import com.example.framwork.widget.calendar.base.CalendarDay;

/**
 * Range selection of a calendar: the first tap sets the start, the next tap on the same or a later
 * day sets the end. A tap on an earlier day moves the start; a tap after a complete range starts anew.
 */
public class MoreSelectBlock {
    private CalendarDay start;
    private CalendarDay end;

    public MoreSelectBlock() {
    }

    /** Applies a tap on a day and tells whether it completed the range. */
    public boolean onClick(CalendarDay day) {
        if (start == null || end != null || day.key() < start.key()) {
            start = day;
            end = null;
            return false;
        }
        end = day;
        return true;
    }

    public boolean isSelected(CalendarDay day) {
        if (start == null) {
            return false;
        }
        if (end == null) {
            return day.key() == start.key();
        }
        return day.key() >= start.key() && day.key() <= end.key();
    }

    public CalendarDay getStart() {
        return start;
    }

    public CalendarDay getEnd() {
        return end;
    }
}
