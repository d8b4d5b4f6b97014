/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): outline of a polygon: width in pixels and colour.
 */
package com.baidu.mapapi.map;

public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
