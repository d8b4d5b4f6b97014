/*
 * Stand-in for the JPush SDK (cn.jpush.android.api, a push service SDK, not served): a plain
 * stand-in that records the debug flag and that the SDK was started. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
