package com.example.framwork.noHttp.core;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form POST whose whole response body is read (by field names, with Gson) into the type argument
 * of the ICallback it is sent with. Sends NetSetting's headers.
 */
public class ProRequest {
    private static final Gson GSON = new Gson();

    private final Context context;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String url;
    private String loadingMessage = "";
    private boolean loading;

    private ProRequest(Context context) {
        this.context = context;
    }

    public static Builder get(Context context) {
        return new Builder(new ProRequest(context));
    }

    /**
     * Sends the request. A code other than 1 goes to onFail(code, msg); a failed call or an
     * unreadable body to onFail(-1, error text).
     */
    public <T> void postAsync(ICallback<T> callback) {
        Type type = typeOf(callback);
        Transport.enqueue(context, loading, loadingMessage, "POST", url,
                new HashMap<>(NetSetting.getInstance().getHeaders()), params, false,
                (body, bean, error) -> {
                    if (bean == null) {
                        callback.onFail(-1, Transport.message(error));
                    } else if (bean.getCode() != 1) {
                        callback.onFail(bean.getCode(), bean.getMsg());
                    } else {
                        T result;
                        try {
                            result = GSON.fromJson(body, type);
                        } catch (RuntimeException e) {
                            callback.onFail(-1, Transport.message(e));
                            return;
                        }
                        callback.onSuccess(result);
                    }
                });
    }

    /** The type argument the callback's class gives ICallback (Object if none is given). */
    private static Type typeOf(ICallback<?> callback) {
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    /** Collects the URL, form fields and loading spinner settings of a ProRequest. */
    public static class Builder {
        private final ProRequest request;

        private Builder(ProRequest request) {
            this.request = request;
        }

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        /** Adds a form field, sent as the value's text. */
        public Builder addParam(String key, Object value) {
            request.params.put(key, value);
            return this;
        }

        public Builder setLoadingMessage(String message) {
            request.loadingMessage = message;
            return this;
        }

        /** Shows a spinner over the activity (if the context is one) while the request runs. */
        public Builder setLoading(boolean loading) {
            request.loading = loading;
            return this;
        }

        public ProRequest build() {
            return request;
        }
    }
}
