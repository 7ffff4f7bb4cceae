package com.obdatra.benben.ui.mine.bean;

/**
 * A bound payout account; account_type is "1" WeChat, "2" Alipay, "3" bank card.
 */
public class BindAccountBean {
    private String account_type;
    private String true_name;
    private String qrcode;

    public String getAccount_type() {
        return account_type;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }
}
