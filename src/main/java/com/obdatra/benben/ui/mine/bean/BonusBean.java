package com.obdatra.benben.ui.mine.bean;

/**
 * One points record; change_score is signed text such as "-5".
 */
public class BonusBean {
    private String remark;
    private String create_time;
    private String change_score;

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_score() {
        return change_score;
    }
}
