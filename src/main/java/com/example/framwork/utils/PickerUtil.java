package com.example.framwork.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date pickers. type 1 picks year, month and day (the only kind there is); the buttons take the
 * given colour. The listener gets midnight of the picked day.
 */
public class PickerUtil {
    private static final PickerUtil INSTANCE = new PickerUtil();

    public static PickerUtil getInstance() {
        return INSTANCE;
    }

    /** A picker for a day up to today (a birthday). */
    public DatePickerDialog initTimePicker(Activity activity, int type, int colorRes, OnTimeSelectListener listener) {
        DatePickerDialog dialog = create(activity, colorRes, listener);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    /** A picker for any day, past or future (a validity date). */
    public DatePickerDialog initTimePicker3(Activity activity, int type, int colorRes, OnTimeSelectListener listener) {
        return create(activity, colorRes, listener);
    }

    private DatePickerDialog create(Activity activity, int colorRes, OnTimeSelectListener listener) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.setOnShowListener(d -> {
            int color = ContextCompat.getColor(activity, colorRes);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        });
        return dialog;
    }
}
