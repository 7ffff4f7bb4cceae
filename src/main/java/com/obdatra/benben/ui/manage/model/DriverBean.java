package com.obdatra.benben.ui.manage.model;

/**
 * A nearby driver shown on the home map; lat/lng are decimal text, status picks the marker.
 */
public class DriverBean {
    private String lat;
    private String lng;
    private String driver_number;
    private int status;
    private String user_nickname;
    private String mobile;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDriver_number() {
        return driver_number;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
