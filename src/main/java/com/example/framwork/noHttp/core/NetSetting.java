/*
 * Holds one process-wide header map that BasePresenter and ProRequest copy into every request
 * before sending.
 */
package com.example.framwork.noHttp.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers sent with every request (the session's token once signed in).
 */
public class NetSetting {
    private static final NetSetting INSTANCE = new NetSetting();
    private volatile Map<String, String> headers = new HashMap<>();

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    public void setHeaders(Map<String, String> headers) {
        // Stores a copy, so later changes to the caller's map do not reach requests; null resets
        // to no headers.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
