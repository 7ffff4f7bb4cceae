/*
 * Serializable holder for an invitation total, a score and a list of ConstributionOutBean items,
 * each with a plain getter and setter.
 */
package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class ContributionBean implements Serializable {
    private Integer invit_total;
    private Integer score;
    private List<ConstributionOutBean> list;

    /**
     * getNumber and setNumber read and write invit_total; no accessor carries the field's own
     * name.
     */
    public Integer getNumber() {
        return invit_total;
    }

    public void setNumber(Integer number) {
        invit_total = number;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<ConstributionOutBean> getList() {
        return list;
    }

    public void setList(List<ConstributionOutBean> list) {
        this.list = list;
    }
}
