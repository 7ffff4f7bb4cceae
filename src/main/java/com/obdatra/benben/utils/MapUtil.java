/*
 * Checks which map apps are installed and launches driving navigation in one of them through its
 * URI scheme. The three install checks all go through isAvilible, which scans the installed
 * package list for an exact package name. Each open method builds a route URL, pins the intent to
 * that app's package and starts it. The start point is added only when startLat is nonzero;
 * otherwise the URL carries just the destination. bdToGaoDe and gaoDeToBaidu are inverse
 * coordinate shifts, and only the Baidu route uses one of them.
 */
package com.obdatra.benben.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    /**
     * 高德地图包名
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";

    /**
     * 百度地图包名
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /***
     * 腾讯地图包名
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断是否安装了高德地图
     */
    public static boolean isGdMapInstalled(Context context) {
        return isAvilible(context, PN_GAODE_MAP);
    }

    /**
     * 判断是否安装了百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isAvilible(context, PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装了腾讯地图
     */
    public static boolean isTencentMapInstalled(Context context) {
        return isAvilible(context, PN_TENCENT_MAP);
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            // Every installed package name is collected before the exact match is checked; a null
            // package list leaves the list empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    public static double[] bdToGaoDe(double latitudeF, double longitudeF) {
        double[] results = new double[2];
        // Takes (lat, lon) but returns {longitude, latitude}: results[0] comes from the cosine (x,
        // longitude) side. The fixed offsets are removed first, then the small radius and angle
        // corrections are undone, mirroring gaoDeToBaidu with opposite signs.
        double x = longitudeF - 0.0065, y = latitudeF - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        results[0] = z * Math.cos(theta);
        results[1] = z * Math.sin(theta);
        return results;
    }

    /**
     * x is longitude and y is latitude, and the result keeps that order. The radius and angle are
     * nudged first and the fixed offsets are added last. For example, at (0, 0) z is 0, so the
     * result is (0.0065, 0.006).
     */
    private static double[] gaoDeToBaidu(double x, double y) {
        double[] results = new double[2];
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        results[0] = z * Math.cos(theta) + 0.0065;
        results[1] = z * Math.sin(theta) + 0.006;
        return results;
    }

    /**
     * 跳转高德地图
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLon, String startName,
                                     double endLat, double endLon, String endName) {
        StringBuilder sb = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // A startLat of exactly 0 means no start point, and sname, slat and slon are left out of
        // the URL.
        if (startLat != 0) {
            // Place names are URI-encoded so spaces and non-ASCII text survive in the query
            // string.
            sb.append("&sname=").append(Uri.encode(startName)).append("&slat=").append(startLat).append("&slon=").append(startLon);
        }
        String url = sb.append("&dlat=").append(endLat).append("&dlon=").append(endLon).append("&dname=").append(Uri.encode(endName))
                .append("&dev=0").append("&t=0").toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        // setPackage limits the intent to that one app. startActivity throws
        // ActivityNotFoundException when no activity there handles the URI, a case the install
        // checks above can rule out.
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 跳转腾讯地图
     */
    public static void openTencentMap(Context context, double startLat, double startLon, String startName,
                                      double endLat, double endLon, String endName) {
        StringBuilder url = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        if (startLat != 0) {
            // This app takes each point as a single "lat,lon" parameter rather than separate
            // latitude and longitude fields.
            url.append("&from=").append(Uri.encode(startName)).append("&fromcoord=").append(startLat).append(",").append(startLon);
        }
        url.append("&to=").append(Uri.encode(endName)).append("&tocoord=").append(endLat).append(",").append(endLon);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    /**
     * 跳转百度地图
     */
    public static void openBaiDuNavi(Context context, double startLat, double startLon, String startName,
                                     double endLat, double endLon, String endName) {
        // Both points are passed through gaoDeToBaidu (longitude first) before they go into the
        // Baidu URL as "lat,lon". The Gaode and Tencent routes send raw values.
        double[] endXY = gaoDeToBaidu(endLon, endLat);
        // Index 0 is the shifted longitude and index 1 the latitude, which is why Y is written
        // before X in the URL.
        double endX = endXY[0];
        double endY = endXY[1];

        StringBuilder sb = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (startLat != 0) {
            double[] startXY = gaoDeToBaidu(startLon, startLat);
            double startX = startXY[0];
            double startY = startXY[1];
            sb.append("origin=latlng:").append(startY).append(",").append(startX).append("|name:").append(Uri.encode(startName));
        }
        String url = sb.append("&destination=latlng:").append(endY).append(",").append(endX).append("|name:").append(Uri.encode(endName)).toString();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

}
