/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): an overlay given to BaiduMap.addOverlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
