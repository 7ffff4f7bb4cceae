/*
 * LitePal model persisting one string field, infofree, through plain getter and setter.
 */
package com.obdatra.benben.ui;

import org.litepal.crud.LitePalSupport;

@Deprecated
public class OrderPointFree extends LitePalSupport {
    private String infofree;

    public String getInfofree() {
        return infofree;
    }

    public void setInfofree(String infofree) {
        this.infofree = infofree;
    }
}
