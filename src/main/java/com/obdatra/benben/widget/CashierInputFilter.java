package com.obdatra.benben.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount input a plain money number: digits with at most two decimals; a leading point
 * becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            return null;
        }
        if (dest.length() == 0 && ".".contentEquals(source.subSequence(start, end))) {
            return "0.";
        }
        return "";
    }
}
