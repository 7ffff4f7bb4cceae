/*
 * Carries one contribution record as the server's text: who made it, with avatar, name and phone,
 * when, and the score change as a string. Being Serializable, it can travel in an Intent extra.
 */
package com.obdatra.benben.ui.mine.bean;

import java.io.Serializable;

/**
 * One contribution record; create_time is "yyyy-MM-dd HH:mm:ss".
 */
public class ConstributionInnerBean implements Serializable {
    private String head_img;
    private String user_nickname;
    private String create_time;
    private String change_score;
    private String mobile;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getChange_score() {
        return change_score;
    }

    public String getMobile() {
        return mobile;
    }
}
