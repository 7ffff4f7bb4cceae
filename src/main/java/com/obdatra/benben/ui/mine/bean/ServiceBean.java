/*
 * Models one paid service package with its id, name, day count and two prices, all as text. It
 * also holds select, which only setSelect changes in the code here.
 */
package com.obdatra.benben.ui.mine.bean;

/**
 * A paid service package; prices are yuan text, select is the local pick.
 */
public class ServiceBean {
    private String id;
    private String name;
    private String day_number;
    private String price;
    private String line_price;
    /**
     * select defaults to false, so a freshly parsed list shows nothing picked.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDay_number() {
        return day_number;
    }

    public String getPrice() {
        return price;
    }

    public String getLine_price() {
        return line_price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
