/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): where the map logo sits. Only the position the project uses.
 */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightTop
}
