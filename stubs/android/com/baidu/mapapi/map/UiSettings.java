/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map's UI settings (the project only keeps the object).
 */
package com.baidu.mapapi.map;

public class UiSettings {
}
