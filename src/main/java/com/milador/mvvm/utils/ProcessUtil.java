/*
 * Finds the name of the running process and caches it in a static field, trying /proc/self/cmdline
 * first and falling back to ActivityManager's list of running processes. isMainProcess compares
 * that name to the package name. The killSelf methods end the current process immediately or after
 * a delay posted to a Handler.
 */
package com.milador.mvvm.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.milador.mvvm.log.Logcat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ProcessUtil {
    private static final String TAG = "ProcessUtil";

    private static final int DEFAULT_MAX_LINE_LENGTH = 1024;

    /**
     * Cache for getCurrentProcessName; stays empty when both lookups fail, so the next call tries
     * again.
     */
    private static String mProcessName;

    public static String getCurrentProcessName(Context context) {
        if (TextUtils.isEmpty(mProcessName)) {
            mProcessName = getCurrentProcessNameUsingProc();
            if (TextUtils.isEmpty(mProcessName)) {
                Logcat.w(TAG, "Could not figure out process name using /proc");

                mProcessName = getCurrentProcessNameUsingActivityManager(context);
                if (TextUtils.isEmpty(mProcessName)) {
                    Logcat.w(TAG, "Could not figure out process name using ActivityManager");
                }
            }
        }
        return mProcessName;
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid; any
     * exception from the system call yields null.
     */
    private static String getCurrentProcessNameUsingActivityManager(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            Logcat.w(TAG, "ActivityManager#getRunningAppProcesses did not return an entry matching pid = " + pid);
            return null;
        } else {
            try {
                List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
                if (infos != null) {
                    for (ActivityManager.RunningAppProcessInfo info : infos) {
                        if (info != null && info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            } catch (Exception e) {
                Logcat.w(TAG, "getRunningAppProcesses exception: " + e.getMessage());
                return null;
            }
            Logcat.w(TAG, "ActivityManager is null when not expected to be!");
            return null;
        }
    }

    /**
     * cmdline holds the launch arguments separated by NUL characters; trim strips trailing NULs
     * and whitespace, since it removes every leading and trailing char at or below U+0020. Returns
     * an empty string on IOException.
     */
    private static String getCurrentProcessNameUsingProc() {
        String processName = "";
        try (FileInputStream fileInputStream = new FileInputStream("/proc/self/cmdline");
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            char[] inputArray = new char[DEFAULT_MAX_LINE_LENGTH];
            // A single read of at most 1024 chars is used; size is -1 at end of stream, which
            // skips the assignment and leaves the empty name.
            int size = bufferedReader.read(inputArray);
            if (size > 0) {
                processName = new String(inputArray, 0, size).trim();
            }
        } catch (IOException e) {
            Logcat.e(TAG,e.getMessage());
        }
        return processName;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // Android names an app's default process after its package, so the main process is the one
        // whose name equals the package name; a secondary process would carry a suffix such as
        // :remote.
        return ! TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    public static void killSelf() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public static void killSelf(long syncDelayed) {
        if (syncDelayed > 0) {
            // new Handler() binds to the calling thread's Looper, so this delayed branch must run
            // on a thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(ProcessUtil::killSelf, syncDelayed);
        } else {
            killSelf();
        }
    }


    /**
     * Kills the process 400 ms later, giving pending work on this thread's queue a short window to
     * run.
     */
    public static void killSelfDelay() {
        killSelf(400);
    }

}
