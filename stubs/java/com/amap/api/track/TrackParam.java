// Stand-in for AMap's track service SDK (not served; its service is AMap's server): what starts or stops the
// track service.
package com.amap.api.track;

import android.app.Notification;

/** The service id and terminal id of a track service, and its foreground notification. */
public class TrackParam {
    private final long sid;
    private final long tid;
    private Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
