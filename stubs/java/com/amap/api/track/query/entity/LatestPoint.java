// Stand-in for AMap's track service SDK (not served; its service is AMap's server): a terminal's latest point.
package com.amap.api.track.query.entity;

/** The last point gathered for a terminal. */
public class LatestPoint {
    private final Point point;

    public LatestPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
