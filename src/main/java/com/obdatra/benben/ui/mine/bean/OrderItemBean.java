package com.obdatra.benben.ui.mine.bean;

/**
 * One fee line of an order.
 */
public class OrderItemBean {
    private String name;
    private String money;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
