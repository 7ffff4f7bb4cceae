package com.obdatra.benben.ui.manage.model;

import java.util.List;

/**
 * Valid online time over a date range: day count, total time and the per-day list.
 */
public class ValidateOnlineTimeBean {
    private String number;
    private String time;
    private List<OnlineTimeOutBean> list;

    public String getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }

    public List<OnlineTimeOutBean> getList() {
        return list;
    }
}
