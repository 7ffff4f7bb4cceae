/*
 * Carries one system message's title, short text and time as strings, and its read flag as an int.
 */
package com.obdatra.benben.ui.mine.bean;

/**
 * A system message; is_read 1 means read.
 */
public class SystemMessageBean {
    private String title;
    private String synopsis;
    private String create_time;
    /**
     * is_read is an int, so test it against 1 rather than as a boolean.
     */
    private int is_read;

    public String getTitle() {
        return title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }
}
