package com.obdatra.benben.ui.manage.model;

/**
 * The WeChat account a WeChat login was made with.
 */
public class WeChatLoginInfo {
    private String unionid;
    private String openId;

    public WeChatLoginInfo(String unionid, String openId) {
        this.unionid = unionid;
        this.openId = openId;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenId() {
        return openId;
    }
}
