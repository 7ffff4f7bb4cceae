package com.obdatra.benben.ui.manage.model;

import java.io.Serializable;

/**
 * One online session of a day in the valid-online-time list.
 */
public class OnlineTimeInnerBean implements Serializable {
    private String start_time;
    private String end_time;
    private String time_string;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getTime_string() {
        return time_string;
    }
}
