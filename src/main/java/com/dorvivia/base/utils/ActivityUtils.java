/*
 * Answers foreground questions by reading the top activity of the most recent task from
 * ActivityManager, and starts activities without letting launch failures throw. The three
 * foreground checks share one path: getRunningTasks(1), take the first entry's topActivity, then
 * compare either its class name or its package name with the caller's. An empty task list or a
 * null topActivity ends in false, as does a missing ActivityManager in the two methods that check
 * for it. Both startActivity overloads add FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity, then report success as a boolean instead of throwing.
 */
package com.dorvivia.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorvivia.base.log.Logger;

import java.util.List;

public class ActivityUtils {
    private static final String TAG = "ActivityUtils";

    /**
     * 这个activity在前台运行
     *
     * @return boolean
     */
    public static boolean isActivityRunningForeground(Activity activity) {
        if (activity == null) return false;

        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            Logger.e(TAG, "ActivityManager is null");
            return false;
        }

        // Asking for one task yields only the most recent one; its topActivity must match the
        // runtime class name of the given activity exactly, fully qualified.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String activityName = "";
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            activityName = cn != null ? cn.getClassName() : "";
        }

        // The empty-name guard covers both an empty task list and a null topActivity, since either
        // leaves activityName as "".
        if (!TextUtils.isEmpty(activityName)
                && activityName.equals(activity.getClass().getName())) {
            Logger.d(TAG, "activity is foreground: " + activity.getComponentName());
            return true;
        } else {
            Logger.d(TAG, "activity is background: " + activity.getComponentName());
            return false;
        }
    }

    /**
     * 是否是一个Application的Context
     *
     * @return boolean
     */
    public static boolean isApplicationContext(Context context) {
        // Any context that is not an Activity counts, including a Service context or null, since
        // null instanceof Activity is false.
        return !(context instanceof Activity);
    }

    /**
     * 这个应用在前台运行
     *
     * @return boolean
     */
    public static boolean isRunningForeground(Context context) {
        if (context == null) return false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            Logger.e(TAG, "ActivityManager is null");
            return false;
        }

        // Same lookup as isActivityRunningForeground but matched on package name, so any activity
        // of this app on top of the most recent task makes the app foreground.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String packageName = "";
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            packageName = cn != null ? cn.getPackageName() : "";
        }

        if (!TextUtils.isEmpty(packageName)
                && packageName.equals(context.getPackageName())) {
            Logger.d(TAG, "app is foreground");
            return true;
        } else {
            Logger.d(TAG, "app is background");
            return false;
        }
    }

    /**
     * Check that the target activity is running in the foreground.
     */
    public static boolean isRunningForeground(Context context, String targetActivity) {
        // targetActivity is compared with ComponentName.getClassName(), so it must be a fully
        // qualified class name; a simple name such as "MainActivity" never matches.
        if (context == null || TextUtils.isEmpty(targetActivity)) return false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentInfo = runningTaskInfos.get(0).topActivity;
            if (componentInfo != null && targetActivity.equals(componentInfo.getClassName())) {
                return true;
            }
        }
        // Only the negative result is logged; a match returns without logging.
        Logger.d(TAG, targetActivity + " is not Foreground");
        return false;
    }

    /**
     * Start activity
     *
     * @param context 上下文Context对象(Activity对象也可以)
     * @param intent  Intent对象
     * @return boolean
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (context == null) {
            Logger.d(TAG, "Context must be not null");
            return false;
        }

        if (intent == null) {
            Logger.d(TAG, "Intent must be not null");
            return false;
        }

        // 非Activity中加入Flag : FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity) && ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // true only means the launch request returned without an exception, not that the
            // target activity is already showing.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException is caught ahead of the general handler so a missing target
            // gets its own log line; every failure path falls through to return false.
            Logger.e(TAG, "ActivityNotFondException:Target Activity not exist!");
        } catch (Exception e) {
            Logger.e(TAG, "startActivity Exception: " + e.getMessage());
        }
        return false;
    }

    /**
     * 启动目标Activity
     *
     * @param context     Context
     * @param targetClass 目标Activity的Class
     * @param bundle      Bundle
     * @return boolean
     */
    public static boolean startActivity(Context context, Class<? extends Activity> targetClass, @Nullable Bundle bundle) {
        if (context == null) {
            Logger.d(TAG, "Context must be not null");
            return false;
        }

        if (targetClass == null) {
            Logger.d(TAG, "Target class must be not null");
            return false;
        }

        // An explicit intent for the class starts with no flags, so the NEW_TASK test below
        // depends only on the context type.
        Intent intent = new Intent(context, targetClass);
        // 非Activity中加入Flag : FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity) && ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A null bundle starts the activity without extras; otherwise every bundle entry is copied
        // into the intent's extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG, "ActivityNotFondException: Target Activity not exist!");
        } catch (Exception e) {
            Logger.e(TAG, "startActivity Exception: " + e.getMessage());
        }
        return false;
    }
}
