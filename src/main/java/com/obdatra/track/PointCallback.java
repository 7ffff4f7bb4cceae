/*
 * A single method taking an AMap track Point, so a lambda can implement it.
 */
package com.obdatra.track;

import com.amap.api.track.query.entity.Point;

/**
 * 终端最新上报的位置点
 */
public interface PointCallback {
    void onGetPoint(Point point);
}
