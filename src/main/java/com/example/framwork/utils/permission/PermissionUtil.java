package com.example.framwork.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions. The listener always hears the outcome: at once when every
 * permission is already held, otherwise when the user has answered (granted or not).
 */
public class PermissionUtil {
    private static final PermissionUtil INSTANCE = new PermissionUtil();
    private final AtomicInteger requests = new AtomicInteger();

    public interface OnPermissionListener {
        /** granted is true when every asked permission is held. */
        void onResult(boolean granted);
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /** activity must be a ComponentActivity (every AppCompatActivity is) unless all are held. */
    public void requestPermission(Activity activity, OnPermissionListener listener, String[] permissions) {
        if (allGranted(activity, permissions)) {
            listener.onResult(true);
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get().unregister();
                    listener.onResult(allGranted(activity, permissions));
                }));
        launcher.get().launch(permissions);
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
