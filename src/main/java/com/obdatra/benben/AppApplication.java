package com.obdatra.benben;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.example.framwork.noHttp.core.NetSetting;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.model.UserInfo;

import org.litepal.LitePal;

/**
 * The application. Keeps a static instance, starts the utility library, the local database and
 * the push client and, when a user is stored, restores the logged-in request headers at start.
 */
public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The utility library's own manifest would initialise it; library manifests are not merged here.
        Utils.init(this);
        LitePal.initialize(this);
        JPushInterface.init(this);
        if (getUserInfo() != null) {
            NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
        }
    }

    /** The stored user, null when nobody is logged in. */
    public UserInfo getUserInfo() {
        return AccountManger.getInstance(this).getUserInfo();
    }
}
