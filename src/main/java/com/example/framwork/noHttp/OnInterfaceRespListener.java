package com.example.framwork.noHttp;

import android.util.Log;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Answer of a BasePresenter request, delivered on the main thread.
 */
public abstract class OnInterfaceRespListener<T> {

    public abstract void requestSuccess(T result);

    /**
     * code and bean are the server's (bean is null and code -1 when no answer was read); e is the
     * transport or parse error, if any; msg is the server's msg or the error's text. Logs it.
     */
    public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
        Log.w("OnInterfaceRespListener", "request failed: " + code + " " + msg, e);
    }
}
