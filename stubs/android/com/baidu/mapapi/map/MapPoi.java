/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a point of interest on the map, as handed to OnMapClickListener.onMapPoiClick.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final LatLng position;

    public MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
