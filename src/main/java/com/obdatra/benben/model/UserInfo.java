/*
 * Holds the signed-in driver's account fields as plain getters and setters with no logic of their
 * own; BaseRequestInfo reads token from the stored instance to build request headers.
 */
package com.obdatra.benben.model;

/**
 * The signed-in driver as the login reply gives it, stored by AccountManger. token is what the
 * request headers carry.
 */
public class UserInfo {
    public String id;
    private String user_id;
    private String token;
    private String mobile;
    private String mobiles;
    private String user_nickname;
    private String head_img;
    /**
     * An int, so until it is set it reads as 0 rather than null.
     */
    private int certified;
    private String reason;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    /**
     * BaseRequestInfo.getHeaders adds the token header only when this returns non-null, so a null
     * token sends requests with no token header even when one was asked for.
     */
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getMobiles() { return mobiles; }
    public void setMobiles(String mobiles) { this.mobiles = mobiles; }
    public String getUser_nickname() { return user_nickname; }
    public void setUser_nickname(String user_nickname) { this.user_nickname = user_nickname; }
    public String getHead_img() { return head_img; }
    public void setHead_img(String head_img) { this.head_img = head_img; }
    public int getCertified() { return certified; }
    public void setCertified(int certified) { this.certified = certified; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
