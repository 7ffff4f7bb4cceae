package com.example.framwork.mvp;

import android.app.Activity;
import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.core.NetSetting;
import com.example.framwork.noHttp.core.Transport;
import com.example.framwork.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's presenters: sends the request held in requestInfo and answers its listener on
 * the main thread. Each call takes a copy of requestInfo, so the next request may replace it at
 * once; calls may come from any thread. A post or get with showLoading toasts its failure's message
 * before requestFailed; an answer for an activity that is finishing or destroyed is dropped.
 */
public class BasePresenter {
    protected Context context;
    protected RequestInfo requestInfo;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /** POSTs requestInfo's fields as a form; showLoading puts a spinner over the activity meanwhile. */
    protected void post(boolean showLoading, OnInterfaceRespListener<BaseResponseBean> listener) {
        send(showLoading, showLoading, "", "POST", null, listener);
    }

    /** Like post, but as a GET with the fields in the query string. */
    protected void get(boolean showLoading, OnInterfaceRespListener<BaseResponseBean> listener) {
        send(showLoading, showLoading, "", "GET", null, listener);
    }

    /**
     * POSTs requestInfo's fields and data as multipart/form-data: every local path of a List value
     * is uploaded as a file under that key (e.g. "file[]"). loadingMessage is shown meanwhile.
     */
    protected void postImageMoreNoToast(String loadingMessage, HashMap<String, Object> data,
            OnInterfaceRespListener<BaseResponseBean> listener) {
        send(true, false, loadingMessage, "POST", data, listener);
    }

    private void send(boolean loading, boolean toast, String loadingMessage, String method,
            Map<String, Object> files, OnInterfaceRespListener<BaseResponseBean> listener) {
        RequestInfo info = requestInfo;
        Map<String, Object> params = new HashMap<>(info);
        if (files != null) {
            params.putAll(files);
        }
        Map<String, String> headers = new HashMap<>(NetSetting.getInstance().getHeaders());
        headers.putAll(info.headers);
        Transport.enqueue(context, loading, loadingMessage, method, info.url, headers, params,
                files != null, (body, bean, error) -> {
                    if (context instanceof Activity
                            && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                        return;
                    }
                    if (bean != null && bean.getCode() == 1) {
                        listener.requestSuccess(bean);
                        return;
                    }
                    String msg = bean != null ? bean.getMsg() : Transport.message(error);
                    if (toast) {
                        ToastUtil.show(context, msg);
                    }
                    listener.requestFailed(bean != null ? bean.getCode() : -1, bean, error, msg);
                });
    }

    /** One request being built: its URL, its headers and (as the map) its form fields. */
    public static class RequestInfo extends HashMap<String, Object> {
        public final String url;
        public final Map<String, String> headers;

        public RequestInfo(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    }
}
