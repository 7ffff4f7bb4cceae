/*
 * Looks up the calendar view by id in the given source view and stores it in the popup's
 * calendarView field. unbind clears that field and throws if it is called twice.
 */
package com.obdatra.benben.ui.mine.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatra.benben.R;
import com.example.framwork.widget.calendar.MoreSelectCalendar;

public class CalenderPopup_ViewBinding implements Unbinder {
  private CalenderPopup target;

  public CalenderPopup_ViewBinding(CalenderPopup target, View source) {
    this.target = target;

    // Fails with the given description if the layout lacks the id or the view is not a
    // MoreSelectCalendar.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MoreSelectCalendar.class);
  }

  @Override
  public void unbind() {
    CalenderPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
  }
}
