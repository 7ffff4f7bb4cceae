package com.example.framwork.widget.calendar;

import com.example.framwork.widget.calendar.base.Dd1;

/**
 * Range selection of a calendar: the first tap sets the start, the next tap on the same or a later
 * day sets the end. A tap on an earlier day moves the start; a tap after a complete range starts anew.
 */
public class MoreSelectBlock {
    private Dd1 start;
    private Dd1 end;

    public MoreSelectBlock() {
    }

    /** Applies a tap on a day and tells whether it completed the range. */
    public boolean onClick(Dd1 day) {
        if (start == null || end != null || day.key() < start.key()) {
            start = day;
            end = null;
            return false;
        }
        end = day;
        return true;
    }

    public boolean isSelected(Dd1 day) {
        if (start == null) {
            return false;
        }
        if (end == null) {
            return day.key() == start.key();
        }
        return day.key() >= start.key() && day.key() <= end.key();
    }

    public Dd1 getStart() {
        return start;
    }

    public Dd1 getEnd() {
        return end;
    }
}
