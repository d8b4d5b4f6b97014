/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker on the map, made by BaiduMap.addOverlay from MarkerOptions.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
