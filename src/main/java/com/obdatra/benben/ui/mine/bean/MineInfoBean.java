/*
 * Holds the driver's profile as parsed from the server reply, with getters only, so its values are
 * fixed once parsed. Codes such as sex, certified, driver_role, start_work and order_status are
 * ints. Order_score is a float, and the remaining amounts, counts and texts are strings.
 */
package com.obdatra.benben.ui.mine.bean;

/**
 * Profile of the logged-in driver.
 * sex is 1 male, 2 female; certified -1 means not authenticated; driver_role 0 none, 1 driver,
 * 2 captain, 3 chief captain; start_work 1 means taking orders; wx_qrcode and qrcode are the
 * WeChat and Alipay receiving QR images.
 */
public class MineInfoBean {
    private String id;
    private String head_img;
    private String user_nickname;
    private String real_name;
    /**
     * sex starts at 0 when not filled, a value outside the listed codes 1 and 2.
     */
    private int sex;
    private String birthday;
    /**
     * The unauthenticated mark is -1, so the default 0 is a different value and does not mean
     * unauthenticated.
     */
    private int certified;
    private String mobile;
    private String mobiles;
    private String linkman;
    private String linkman_mobile;
    private String job_name;
    private String wx_qrcode;
    private String qrcode;
    private String invite_code;
    private String today_earn;
    /**
     * order_score is the one fractional number here; passed to CustomRatingBar.setStar it is
     * clamped into 0 to 5, so 4.5 shows four and a half stars.
     */
    private float order_score;
    /**
     * safe_money, commission and withdraw_handling_fee are text amounts; ArithmeticUtils.compare
     * can weigh them and throws on text that is not a number.
     */
    private String safe_money;
    private String commission;
    private String withdraw_handling_fee;
    /**
     * driver_role and start_work are ints, so compare them with the numeric codes, not with text.
     */
    private int driver_role;
    private String appointment_order_count;
    private String normal_order_count;
    private int start_work;
    private int order_status;
    private String order_receiving_rate;

    public String getId() {
        return id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCertified() {
        return certified;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobiles() {
        return mobiles;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkman_mobile() {
        return linkman_mobile;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getWx_qrcode() {
        return wx_qrcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getToday_earn() {
        return today_earn;
    }

    public float getOrder_score() {
        return order_score;
    }

    public String getSafe_money() {
        return safe_money;
    }

    public String getCommission() {
        return commission;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public int getDriver_role() {
        return driver_role;
    }

    public String getAppointment_order_count() {
        return appointment_order_count;
    }

    public String getNormal_order_count() {
        return normal_order_count;
    }

    public int getStart_work() {
        return start_work;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_receiving_rate() {
        return order_receiving_rate;
    }
}
