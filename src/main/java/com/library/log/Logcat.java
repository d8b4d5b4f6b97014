/*
 * A static facade over the base Logger: each log method passes its tag, message and throwable
 * through unchanged. init stores a debug flag that only isDebug reads, and the flag does not
 * filter any of the forwarding calls.
 */
package com.library.log;

import com.dorvivia.base.log.Logger;

public class Logcat {

    /**
     * This is false until init is called, because a static boolean starts out false.
     */
    private static boolean isDebug;

    public static void init(boolean isDebug) {
        Logcat.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void i(String tag, Object msg) {
        Logger.i(tag, msg);
    }

    public static void d(String tag, String s) {
        Logger.d(tag, s);
    }

    public static void w(String tag, Object msg) {
        Logger.w(tag, msg);
    }

    public static void w(String tag, Object msg, Throwable tr) {
        Logger.w(tag, msg, tr);
    }

    public static void w(String tag, Throwable e) {
        Logger.w(tag, e);
    }

    public static void e(String tag, Object msg) {
        Logger.e(tag, msg);
    }

    public static void e(String tag, Object msg, Throwable tr) {
        Logger.e(tag, msg, tr);
    }

    public static void e(String tag, Throwable e) {
        Logger.e(tag, e);
    }


}
