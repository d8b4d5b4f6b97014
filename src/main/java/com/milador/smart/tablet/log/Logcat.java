/*
 * Static logging front that hands every error, warning, debug and info call unchanged to Logger,
 * so callers depend on one local class. Only the debug method limits the message to a String; the
 * others accept any Object.
 */
package com.milador.smart.tablet.log;

import com.dorvivia.base.log.Logger;

public class Logcat {
    public static void e(String tag, Object str){
        Logger.e(tag, str);
    }

    public static void e(String tag, Object str, Throwable throwable){
        Logger.e(tag,str,throwable);
    }

    public static void e(String tag, Throwable throwable){
        Logger.e(tag,throwable);
    }

    public static void w(String tag,Object str, Throwable throwable){
        Logger.w(tag, str, throwable);
    }

    public static void w(String tag,Object str){
        Logger.w(tag, str);
    }

    public static void w(String tag,Throwable throwable){
        Logger.w(tag,throwable);
    }

    public static void d(String tag,String str){
        Logger.d(tag, str);
    }

    public static void i(String tag,Object str){
        Logger.i(tag, str);
    }

}
