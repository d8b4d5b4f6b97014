/*
 * Reads the running app's version name from the package manager and never returns null.
 */
package com.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.library.log.Logcat;

/**
 * 应用信息工具
 */
public class AppHelperUtils {
    private static final String TAG = "AppHelperUtils";

    /**
     * 获取应用版本名称，获取失败返回空字符串
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The package info may hold a null versionName, which is turned into the same empty
            // string as the failure case.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logcat.e(TAG, "getAppVersionName error: " + e.getMessage());
            return "";
        }
    }
}
