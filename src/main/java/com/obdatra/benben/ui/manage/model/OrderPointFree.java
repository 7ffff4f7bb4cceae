/*
 * Persists one string through LitePal: extending LitePalSupport maps the class to a table and
 * supplies save and delete.
 */
package com.obdatra.benben.ui.manage.model;

import org.litepal.crud.LitePalSupport;

public class OrderPointFree extends LitePalSupport {
    private String infofree;
    public String getInfofree() {
        return infofree;
    }

    public void setInfofree(String infofree) {
        this.infofree = infofree;
    }
}
