package com.obdatra.benben.ui.manage.model;

import org.litepal.crud.LitePalSupport;

/**
 * A saved track point of the running order; info is a TraceLocation as Gson JSON.
 * LitePalSupport stores info as a column, so renaming the field renames the column.
 */
public class OrderPoint extends LitePalSupport {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
