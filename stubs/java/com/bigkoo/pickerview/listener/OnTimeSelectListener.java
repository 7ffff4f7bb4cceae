// Stand-in for Android-PickerView's listener (the library is not served): the call the code overrides.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
