/*
 * Stand-in for the Baidu map SDK (not served): coordinate type. Only BD09LL is used.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
