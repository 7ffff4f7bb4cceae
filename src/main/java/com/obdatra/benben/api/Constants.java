package com.obdatra.benben.api;

import android.os.Environment;

public class Constants {
    /** The storage root, without a trailing slash. */
    public static final String ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
}
