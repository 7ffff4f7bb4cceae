// Stand-in for AMap's search SDK (it calls AMap's servers): the driving-distance search. The app only
// declares a field of this type and never makes one.
package com.amap.api.services.route;

/** Driving-distance search (a type only here). */
public class DistanceSearch {
}
