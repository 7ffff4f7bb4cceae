/*
 * Read-only holder of the driver's authentication record: identity, ID-card and licence numbers
 * with their dates, image paths, job details, an emergency contact and an address, each exposed
 * through a getter. No code in the class writes the fields, so they are filled from outside it,
 * and any field left unset stays null or 0.
 */
package com.obdatra.benben.ui.manage.model;

/**
 * The driver's identity/licence authentication record.
 * id is null when nothing was submitted; status is -1 not submitted, 0 under review, 1 approved,
 * 2 rejected (see reason); sex is 1 male, 2 female, anything else undisclosed.
 */
public class AuthDetailBean {
    /**
     * Boxed so it can be null; a primitive int would default to 0 and hide the "nothing submitted"
     * case.
     */
    private Integer id;
    /**
     * A primitive, so when it is absent it reads 0, the under-review value, not -1.
     */
    private int status;
    private String reason;
    private String name;
    /**
     * Also a primitive; when absent it reads 0, which falls under the undisclosed case.
     */
    private int sex;
    private String province;
    private String city;
    private String area;
    /**
     * The names keep snake_case; if the fields are filled by matching names to JSON keys, renaming
     * one breaks its mapping.
     */
    private String idcard_no;
    private String idcard_time;
    private String driver_no;
    private String driver_time;
    private String idcard_front;
    private String idcard_reverse;
    private String driver_license;
    private String driver_license_reverse;
    private String now_head_img;
    private String job_img;
    private String job_name;
    private String linkman;
    private String linkman_mobile;
    private String addr_detail;

    public Integer getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public String getIdcard_time() {
        return idcard_time;
    }

    public String getDriver_no() {
        return driver_no;
    }

    public String getDriver_time() {
        return driver_time;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public String getDriver_license() {
        return driver_license;
    }

    public String getDriver_license_reverse() {
        return driver_license_reverse;
    }

    public String getNow_head_img() {
        return now_head_img;
    }

    public String getJob_img() {
        return job_img;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkman_mobile() {
        return linkman_mobile;
    }

    public String getAddr_detail() {
        return addr_detail;
    }
}
