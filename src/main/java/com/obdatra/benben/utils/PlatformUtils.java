package com.obdatra.benben.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Whether the payment and login apps are on this device.
 */
public class PlatformUtils {

    /** Asks the WeChat SDK whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /** Whether an app answers Alipay's own link scheme. */
    public static boolean isAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
