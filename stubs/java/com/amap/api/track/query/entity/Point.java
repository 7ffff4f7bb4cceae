// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a gathered point.
package com.amap.api.track.query.entity;

/** A gathered point: position in degrees, time in milliseconds, speed in m/s, direction in degrees. */
public class Point {
    private final double lat;
    private final double lng;
    private final long time;
    private final double speed;
    private final double direction;

    public Point(double lat, double lng, long time, double speed, double direction) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
        this.speed = speed;
        this.direction = direction;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }

    public double getSpeed() {
        return speed;
    }

    public double getDirection() {
        return direction;
    }
}
