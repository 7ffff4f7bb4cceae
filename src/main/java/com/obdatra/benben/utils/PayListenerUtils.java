/*
 * A single shared list of PayResultListener objects: screens add themselves before a WeChat
 * payment and remove themselves afterwards, and WXPayEntryActivity passes WeChat's errCode to
 * payResult, which calls one callback on each listener in the order they were added.
 */
package com.obdatra.benben.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the screens waiting for a WeChat payment result (PayResultListener).
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * The context is not used; the first call creates the instance under the class lock and every
     * later call returns it.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Adding a listener that is already present (by equals) does nothing, so it is not told
        // one result twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    /** Tells the waiting screens WeChat's answer: errCode 0 is paid, -2 cancelled, anything else failed. */
    public void payResult(int errCode) {
        // The list is iterated directly, so a callback must not add or remove listeners, or
        // ArrayList's iterator throws ConcurrentModificationException.
        for (PayResultListener listener : listeners) {
            if (errCode == 0) {
                listener.onPaySuccess();
            } else if (errCode == -2) {
                listener.onPayCancel();
            } else {
                listener.onPayError();
            }
        }
    }
}
