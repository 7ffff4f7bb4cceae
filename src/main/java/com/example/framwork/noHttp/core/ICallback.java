package com.example.framwork.noHttp.core;

/**
 * Answer of a ProRequest, delivered on the main thread. T, the type argument of the implementing
 * class, is what the whole response body is read into.
 */
public interface ICallback<T> {
    void onSuccess(T result);

    /** The server's code and msg, or -1 and the error text when no valid answer was read. */
    void onFail(int errCode, String errMessage);
}
