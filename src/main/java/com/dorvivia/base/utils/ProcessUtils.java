/*
 * Finds the caller's own entry in ActivityManager's running-process list by matching
 * Process.myPid(), then reports that process's name or whether it is the app's main process.
 */
package com.dorvivia.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public abstract class ProcessUtils {
    /**
     * Returned when the lookup works but no entry has the current pid. This differs from the null
     * returned for a missing context or manager.
     */
    private static final String DEFAULT_PROCESS = "unknown_process";

    public static String getCurrentProcessName(Context ctx) {
        if (ctx == null) {
            return null;
        }

        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }

        final int myPid = Process.myPid();
        // The list can be null. The first entry whose pid matches this process gives the name.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == myPid) {
                    return appProcess.processName;
                }
            }
        }
        return DEFAULT_PROCESS;
    }

    /**
     * The main process is the one whose name equals the package name, so "pkg" is main while
     * "pkg:remote" is not. Entries that are null or have no name are skipped, and no match gives
     * false.
     */
    public static boolean isMainProcess(Context ctx) {
        if (ctx == null) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (appProcess == null || appProcess.processName == null) {
                    continue;
                }

                final int myPid = Process.myPid();
                if (appProcess.pid == myPid) {
                    return appProcess.processName.equals(ctx.getPackageName());
                }
            }
        }

        return false;
    }

}
