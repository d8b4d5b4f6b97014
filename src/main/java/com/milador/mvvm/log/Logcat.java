/*
 * Forwards every debug, info, warning and error call unchanged to Logger under the given tag.
 */
package com.milador.mvvm.log;

import com.dorvivia.base.log.Logger;

/**
 * 日志打印工具类
 */
public class Logcat {
    public static void d(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void i(String tag, Object message) {
        Logger.i(tag, message);
    }


    public static void w(String tag, Object message) {
        Logger.w(tag, message);
    }

    /**
     * The overloads taking a Throwable pass it straight through, either alongside a message or on
     * its own.
     */
    public static void w(String tag, Object object, Throwable tr) {
        Logger.w(tag, object, tr);
    }

    public static void w(String tag, Throwable tr) {
        Logger.w(tag, tr);
    }

    public static void e(String tag, Object message) {
        Logger.e(tag, message);
    }

    public static void e(String tag, Object object, Throwable tr) {
        Logger.e(tag, object, tr);
    }

    public static void e(String tag, Throwable tr) {
        Logger.e(tag, tr);
    }
}
