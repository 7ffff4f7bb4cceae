package com.obdatra.benben.ui.mine.bean;

/**
 * The invite QR code image of the driver.
 */
public class InviteCodeBean {
    private String qrcode_url;

    public String getQrcode_url() {
        return qrcode_url;
    }
}
