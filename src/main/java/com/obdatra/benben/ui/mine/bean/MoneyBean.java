/*
 * Holds eight account amounts, all as strings, each with a plain getter and setter and no
 * conversion or validation.
 */
package com.obdatra.benben.ui.mine.bean;

/**
 * Unlike ContributionBean and ServicePhoneBean, this class does not implement Serializable.
 */
public class MoneyBean {
    /**
     * Values stay strings, so any arithmetic or formatting must parse them first and handle null
     * for a field that was never set.
     */
    private String user_money;
    private String total_revenue_money;
    private String total_consumption_money;
    /**
     * The virtual_money fields parallel the money fields: a balance, a total revenue and a total
     * consumption, each stored on its own.
     */
    private String total_revenue_virtual_money;
    private String user_virtual_money;
    /**
     * score is a String here, while ContributionBean keeps its score as an Integer.
     */
    private String score;
    private String total_consumption_virtual_money;
    /**
     * freeze_money is stored apart from user_money; nothing here adds, subtracts or relates the
     * two.
     */
    private String freeze_money;


    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_revenue_money() {
        return total_revenue_money;
    }

    public void setTotal_revenue_money(String total_revenue_money) {
        this.total_revenue_money = total_revenue_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public String getTotal_revenue_virtual_money() {
        return total_revenue_virtual_money;
    }

    public void setTotal_revenue_virtual_money(String total_revenue_virtual_money) {
        this.total_revenue_virtual_money = total_revenue_virtual_money;
    }

    public String getUser_virtual_money() {
        return user_virtual_money;
    }

    public void setUser_virtual_money(String user_virtual_money) {
        this.user_virtual_money = user_virtual_money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotal_consumption_virtual_money() {
        return total_consumption_virtual_money;
    }

    public void setTotal_consumption_virtual_money(String total_consumption_virtual_money) {
        this.total_consumption_virtual_money = total_consumption_virtual_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }
}
