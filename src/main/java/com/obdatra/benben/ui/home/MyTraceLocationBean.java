/*
 * Holds one track point with every value as a string; since it has setters only, the values are
 * read out by serialising it, and the field names become the JSON keys.
 */
package com.obdatra.benben.ui.home;

/**
 * A track point as text, serialised with Gson.
 */
public class MyTraceLocationBean {
    private String bearing;
    private String loctime;
    private String speed;
    private String lat;
    private String lon;

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public void setLoctime(String loctime) {
        this.loctime = loctime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
