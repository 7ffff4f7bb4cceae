package com.obdatra.benben.ui.mine.bean;

/**
 * A recharge amount chip; name is the amount in yuan, select the local pick.
 */
public class ChargeMoneyBean {
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
