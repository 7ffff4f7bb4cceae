package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes values to the library's shared preferences file.
 */
public class SPUtils {
    private static final String FILE = "framwork_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /** Stores a Boolean as a boolean and anything else as its text; null removes the key. */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
