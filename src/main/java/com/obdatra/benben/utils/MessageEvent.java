package com.obdatra.benben.utils;

/**
 * An EventBus message: a key, and the data that goes with it.
 */
public class MessageEvent<T> {
    private final String key;
    private T data;

    public MessageEvent(String key) {
        this.key = key;
    }

    public MessageEvent(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
