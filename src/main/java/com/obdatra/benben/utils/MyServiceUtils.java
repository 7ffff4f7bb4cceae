/*
 * Reports whether a service with the given class name appears among up to 100 running services
 * returned by the ActivityManager, matching the full class name exactly.
 */
package com.obdatra.benben.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class MyServiceUtils {
    public static boolean isServiceRunning(String serviceClassName, Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
