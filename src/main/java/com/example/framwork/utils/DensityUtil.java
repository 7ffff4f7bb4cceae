/*
 * Converts density-independent pixels to pixels through a stateless shared instance.
 */
package com.example.framwork.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtil {
    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
