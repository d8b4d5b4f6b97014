/*
 * Supplies two values for crash file names: the crash log directory under the app's files
 * directory, computed once and cached, and a timestamp string to the second.
 */
package com.milador.smart.tablet.crash;

import com.milador.mvvm.utils.ContextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常管理工具类
 */
public final class CrashExceptionUtil {

    private static final String TAG = "CrashExceptionUtil";

    private static String sCrashDumpDir;


    /**
     * 崩溃堆栈文件存储目录
     */
    public static String getCrashDumpDir() {
        // Lazy cache without locking; concurrent first calls may each build the path and store it.
        if (sCrashDumpDir == null) {
            sCrashDumpDir = ContextUtils.getFilesDirPath() + File.separator + "crashlogs";
        }
        return sCrashDumpDir;
    }

    /**
     * 时间戳，格式：20180124101014
     */
    public static String getTimeStampStr() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale. The time is in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
