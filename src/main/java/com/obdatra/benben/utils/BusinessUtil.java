/*
 * Maps a driver state number to a map marker image resource, in three variants: an info marker,
 * another driver's icon and the user's own icon. In each method, states 2 and 3 get their own
 * image. Every other value, including zero, negative or unknown states, falls back to the default
 * image.
 */
package com.obdatra.benben.utils;

import com.obdatra.benben.R;

public class BusinessUtil {
    public static int getDriverMapMarkerDrawableByState(int state) {
        switch (state) {
            case 2:
                return R.mipmap.ic_info_map2;
            case 3:
                return R.mipmap.ic_info_map3;
            default:
                return R.mipmap.ic_info_map1;
        }
    }

    public static int getDriverMapMarkerIconByState(int state) {
        switch (state) {
            case 2:
                return R.mipmap.icon_other_drive_b;
            case 3:
                return R.mipmap.icon_other_drive_r;
            default:
                return R.mipmap.icon_other_drive_g;
        }
    }

    public static int getMyDriverMapMarkerIconByState(int state) {
        switch (state) {
            case 2:
                return R.mipmap.icon_mine_drive_b;
            case 3:
                return R.mipmap.icon_mine_drive_r;
            default:
                return R.mipmap.icon_mine_drive_g;
        }
    }
}
