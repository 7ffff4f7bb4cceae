package com.example.framwork.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small text helpers.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The time as text in the given SimpleDateFormat pattern (device time zone). */
    public static String millisToStringDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
