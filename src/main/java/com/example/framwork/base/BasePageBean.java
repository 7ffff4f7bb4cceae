package com.example.framwork.base;

/**
 * One page of a list: the rows (data) and the total row count.
 */
public class BasePageBean<T> {
    private T data;
    private int total;

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
