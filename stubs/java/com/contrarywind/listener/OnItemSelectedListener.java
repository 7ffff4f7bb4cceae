// Stand-in for Android-PickerView's wheel (not served here): told the index a user settles the wheel on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
