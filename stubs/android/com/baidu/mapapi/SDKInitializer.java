/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): SDK set-up. There is no map
 * service behind the stand-in, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
