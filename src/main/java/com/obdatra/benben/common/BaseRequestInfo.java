package com.obdatra.benben.common;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.obdatra.benben.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request of a presenter: the full URL of the path, and the token header when the
 * request needs the signed-in user.
 */
public class BaseRequestInfo {
    public static final String TOKEN = "token";
    private final Context context;

    private BaseRequestInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BaseRequestInfo getInstance(Context context) {
        return new BaseRequestInfo(context);
    }

    public BasePresenter.RequestInfo getRequestInfo(String path, boolean needToken) {
        return new BasePresenter.RequestInfo(AppConfig.getUrl(path), getHeaders(needToken));
    }

    public Map<String, String> getHeaders(boolean loggedIn) {
        Map<String, String> headers = new HashMap<>();
        UserInfo user = loggedIn ? AccountManger.getInstance(context).getUserInfo() : null;
        if (user != null && user.getToken() != null) {
            headers.put(TOKEN, user.getToken());
        }
        return headers;
    }
}
