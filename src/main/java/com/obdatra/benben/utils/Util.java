package com.obdatra.benben.utils;

import android.content.Context;

import com.contrarywind.view.WheelView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * List checks, the look of the area wheels and the area data (assets/area.json: provinces with
 * their cities and districts, each {"categoryname":..,"child":[..]}).
 */
public class Util {

    public static void initWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setTextSize(16);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** The area JSON text, or null if it cannot be read. */
    public static String getJson(Context context) {
        try (InputStream in = context.getAssets().open("area.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
