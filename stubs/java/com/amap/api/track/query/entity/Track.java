// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a queried track.
package com.amap.api.track.query.entity;

import java.util.List;

/** A track as a query returns it: one page of its points, and the distance of all its points in the time range. */
public class Track {
    private final List<Point> points;
    private final double distance;

    public Track(List<Point> points, double distance) {
        this.points = points;
        this.distance = distance;
    }

    public List<Point> getPoints() {
        return points;
    }

    /** Metres. */
    public double getDistance() {
        return distance;
    }
}
