/*
 * A single-method callback that receives the mileage as a double, so a lambda can implement it.
 */
package com.obdatra.track;

/**
 * 里程查询结果，单位千米
 */
public interface DistanceCallback {
    void distance(double km);
}
