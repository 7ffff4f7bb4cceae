/*
 * Groups ConstributionInnerBean records under one date string, one section of the contribution
 * list. Both types are Serializable, so a whole section can be serialized.
 */
package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Contribution records of one date.
 */
public class ConstributionOutBean implements Serializable {
    private String date;
    private List<ConstributionInnerBean> list;

    public String getDate() {
        return date;
    }

    public List<ConstributionInnerBean> getList() {
        return list;
    }
}
