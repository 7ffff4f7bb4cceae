package com.obdatra.benben.ui.manage.model;

/**
 * The mid-trip waiting point of the running order.
 */
public class WaitDressBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
