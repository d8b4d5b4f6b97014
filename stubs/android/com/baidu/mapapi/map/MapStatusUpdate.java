/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a camera change for BaiduMap.animateMapStatus.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
