package com.obdatra.benben.ui.manage.model;

/**
 * Fare estimate of the running order: money in yuan, time in minutes.
 */
public class MyOrderMoneyBean {
    private String money;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
