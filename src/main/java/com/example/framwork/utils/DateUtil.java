package com.example.framwork.utils;

/**
 * Date formats.
 */
public class DateUtil {
    /** Date and time to the second, e.g. 2024-03-05 14:07:09. */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
}
