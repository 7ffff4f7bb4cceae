package com.example.framwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Screen changes the library offers; the app's Goto adds its own.
 */
public class BaseGoto {

    /** Opens the dialer with the number filled in; the user still has to call. */
    public static void toDialMobile(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens QuickActivity: content is HTML text, or a URL when isUrl is true; colorRes colours the
     * title bar and iconRes is its back icon.
     */
    public static void toWebView(Activity activity, String title, String content, int colorRes, int iconRes, boolean isUrl) {
        Intent intent = new Intent(activity, QuickActivity.class);
        intent.putExtra(QuickActivity.EXTRA_TITLE, title);
        intent.putExtra(QuickActivity.EXTRA_CONTENT, content);
        intent.putExtra(QuickActivity.EXTRA_COLOR, colorRes);
        intent.putExtra(QuickActivity.EXTRA_ICON, iconRes);
        intent.putExtra(QuickActivity.EXTRA_IS_URL, isUrl);
        activity.startActivity(intent);
    }
}
