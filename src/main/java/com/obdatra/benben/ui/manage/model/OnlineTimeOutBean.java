/*
 * Pairs a date string with a list of OnlineTimeInnerBean entries and is Serializable; serializing
 * it succeeds only if the list and its elements are serializable too.
 */
package com.obdatra.benben.ui.manage.model;

import java.io.Serializable;
import java.util.List;

public class OnlineTimeOutBean implements Serializable {
    private String date;
    private List<OnlineTimeInnerBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<OnlineTimeInnerBean> getList() {
        return list;
    }

    public void setList(List<OnlineTimeInnerBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // A null date or list prints as null; the list part relies on the list's own toString and
        // thus on each element's toString.
        return "OnlineTimeOutBean{" +
                "date='" + date + '\'' +
                ", list=" + list +
                '}';
    }
}
