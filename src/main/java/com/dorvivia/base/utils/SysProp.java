/*
 * Reads Android system properties by reflection on the hidden SystemProperties class, as a string
 * or as an int. If the class or method cannot be found or the call throws, the error is logged and
 * the caller's default comes back.
 */
package com.dorvivia.base.utils;

import com.dorvivia.base.log.Logger;

import java.lang.reflect.Method;

/**
 * 读取系统属性（android.os.SystemProperties）
 */
public abstract class SysProp {
    private static final String TAG = "SysProp";

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The method is static, so invoke gets a null receiver; the default is passed through
            // for an absent key.
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            Logger.w(TAG, "get system property error: " + e.getMessage());
            return defaultValue;
        }
    }

    public static int getSystemProperty(String key, int defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getInt = clazz.getMethod("getInt", String.class, int.class);
            // The reflective call returns a boxed Integer, which is unboxed here.
            return (Integer) getInt.invoke(null, key, defaultValue);
        } catch (Exception e) {
            Logger.w(TAG, "get system property error: " + e.getMessage());
            return defaultValue;
        }
    }
}
