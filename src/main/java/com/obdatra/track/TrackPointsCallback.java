/*
 * A success method and a failure method, so it cannot be written as a lambda.
 */
package com.obdatra.track;

import com.amap.api.track.query.entity.Point;

import java.util.List;

/**
 * 轨迹点查询结果：里程（千米）和轨迹点，失败时为错误码和信息
 */
public interface TrackPointsCallback {
    void onTrackPoints(double km, List<Point> points);

    void failed(int code, String message);
}
