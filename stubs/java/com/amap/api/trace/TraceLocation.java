// Stand-in for AMap's trace SDK (served only inside the map SDK jar, which needs native libraries): a
// recorded track point, a plain value that Gson writes and reads by its fields.
package com.amap.api.trace;

/** One point of a recorded trip: position, speed, bearing and time (milliseconds). */
public class TraceLocation {
    private double latitude;
    private double longitude;
    private float speed;
    private float bearing;
    private long time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
