/*
 * Distance and track helpers built on AMap. They sum straight-line distances along a point list,
 * turn server track records into time-sorted TraceLocation lists, and decide whether a new
 * location fix is worth keeping. Totals are kept as decimal strings through ArithUtils, with
 * saveSecond applied after every addition. The class is a lazily created singleton reached through
 * get() and holds no other state.
 */
package com.obdatra.benben.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.obdatra.benben.ui.manage.model.OrderPoint;
import com.example.framwork.utils.ArithUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyDistanceUtils {
    private MyDistanceUtils() {
    }

    /**
     * Created on the first get(); the null check is repeated inside the class lock so two threads
     * racing past the outer check don't both construct it.
     */
    private static MyDistanceUtils instance;

    public static MyDistanceUtils get() {
        if (instance == null) {
            synchronized (MyDistanceUtils.class) {
                if (instance == null) {
                    instance = new MyDistanceUtils();
                }
            }
        }
        return instance;
    }


    public String getAllPointDistance(List<LatLng> points) {
        // Adds each segment from point i to point i+1, so n points give n-1 segments. An empty
        // list or a single point returns "0", and the total is in meters.
        String allDis = "0";
        for (int i = 0; i < points.size(); i++) {
            if (points.size() > i + 1) {
                String dis = AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1)) + "";
                allDis = ArithUtils.add(allDis, dis);
                allDis = ArithUtils.saveSecond(allDis);
            }
        }
        return allDis;
    }

    /**
     * 把服务器的坐标 轨迹 转成  TraceLocation，并按时间排序
     */
    public List<TraceLocation> orderPoint2TraceLocation(List<OrderPoint> gpsPoints) {
        List<TraceLocation> temps = new ArrayList<>();
        if (gpsPoints != null && gpsPoints.size() > 0) {
            for (int i = 0; i < gpsPoints.size(); i++) {
                // Each OrderPoint's info string is parsed as JSON into a TraceLocation; a null or
                // empty input yields an empty list, which is still passed to the sort.
                temps.add(new Gson().fromJson(gpsPoints.get(i).getInfo(), TraceLocation.class));
            }
        }
        return sortByTime(temps);
    }
    private List<TraceLocation> sortByTime(List<TraceLocation> TraceList) {
        Collections.sort(TraceList, new Comparator<TraceLocation>() {
            @Override
            public int compare(TraceLocation tl1, TraceLocation tl2) {
                // Ascending by time, so the earliest fix comes first. The list is sorted in place,
                // and that same list is returned.
                return (int) (tl1.getTime() - tl2.getTime());
            }
        });
        return TraceList;
    }

    /**
     * 计算轨迹的方法
     * ----根据定位回来的 TraceList  计算总距离（公里）
     */
    public String getAllTraceLocationDistance(List<TraceLocation> TraceList) {
        String allDis = "0";
        // Meters are summed separately, and the kilometre figure is recomputed from the whole
        // total after each segment. For example, 600 m plus 650.5 m gives 1250.5, divided by 1000
        // to 2 places gives 1.25. Fewer than two points returns "0".
        String allMeters = "0";
        for (int i = 0; i < TraceList.size(); i++) {
            if (TraceList.size() > i + 1) {
                LatLng latLng1 = new LatLng(TraceList.get(i).getLatitude(), TraceList.get(i).getLongitude());
                LatLng latLng2 = new LatLng(TraceList.get(i + 1).getLatitude(), TraceList.get(i + 1).getLongitude());
                String dis = AMapUtils.calculateLineDistance(latLng1, latLng2) + "";
                allMeters = ArithUtils.add(allMeters, dis);
                allMeters = ArithUtils.saveSecond(allMeters);
                allDis = ArithUtils.div(allMeters, "1000", 2);
            }
        }
        return allDis;
    }

    /**
     *  根据 速度和 两点之间的距离  判断是否保存 该点
     */
    public boolean isSavePoint(AMapLocation lastLocation, AMapLocation curLocation) {
        boolean isSave = false;
        // The null cases are settled first so the later branches can read both locations; only a
        // missing previous fix with a present current fix is kept.
        if (lastLocation == null && curLocation == null) {
            isSave = false;
        } else if (lastLocation == null && curLocation != null) {
            isSave = true;
        } else if (lastLocation != null && curLocation == null) {
            isSave = false;
        } else if (lastLocation.getSpeed() == 0 && curLocation.getSpeed() == 0) {
            isSave = false;
        } else if (lastLocation.getSpeed() >= 56) {  // 约200 Km/h  -----不保存
            isSave = false;
        } else {
            LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            LatLng latLng2 = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
            float dis = AMapUtils.calculateLineDistance(latLng1, latLng2);
            // A jump over 277.8 m between the two fixes is dropped. For example, 300 m gives false
            // and 150 m gives true.
            if (dis > 277.8 * 1) {
                isSave = false;
            } else {
                isSave = true;
            }
        }
        return isSave;
    }
}
