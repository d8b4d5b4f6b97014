/*
 * Looks up packages through PackageManager to report version codes and names, presence, enabled
 * state, system status and whether components are disabled. getTargetApkInfo is the shared lookup.
 * It returns null for a null context, an empty package name, a missing manager or an uninstalled
 * package, and the version helpers turn that null into "" or 0. The getMy methods run these
 * lookups on the calling app's own package name.
 */
package com.dorvivia.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.util.ArrayList;

/**
 * 程序包工具类
 *
 */
public abstract class PackageUtils {

    private static final String TAG = "PackageUtils";

    /**
     * A null context gives -1, which differs from the 0 that getTargetApkVersionCode returns for a
     * package that cannot be found.
     */
    public static int getMyApkVerCode(Context cxt) {
        if (null == cxt) {
            Logger.e(TAG, "context is null!");
            return -1;
        }

        return getTargetApkVersionCode(cxt, cxt.getPackageName());
    }

    /**
     * cxt must be non-null, since its package name is read before any check.
     */
    public static String getMyApkVerName(Context cxt) {
        return getTargetApkVerName(cxt, cxt.getPackageName());
    }

    /**
     * Same lookup as getMyApkVerCode but without the null check. A missing package gives 0, and
     * cxt must be non-null.
     */
    public static int getMyVersionCode(Context cxt) {
        return getTargetApkVersionCode(cxt, cxt.getPackageName());
    }

    /**
     * 判断是否安装了指定的apk
     *
     * @param cxt         上下文
     * @param packageName apk包名
     * @return apk信息
     */
    public static PackageInfo getTargetApkInfo(Context cxt, String packageName) {
        if (null == cxt) {
            Logger.e(TAG, "package manager is null");
            return null;
        }

        if (TextUtils.isEmpty(packageName)) {
            Logger.e(TAG, "packageName is empty!");
            return null;
        }

        PackageManager pm = cxt.getPackageManager();
        if (null == pm) {
            Logger.e(TAG, "package manager is null");
            return null;
        }

        try {
            // Flags 0 request only basic package info. An uninstalled package raises
            // NameNotFoundException rather than returning null.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            Logger.d(TAG, "is server pkg installed " + (null != info));
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "NameNotFoundException: service apk is not installed");
        }
        return null;
    }

    public static String getTargetApkVerName(Context cxt, String packageName) {
        PackageInfo packageInfo = getTargetApkInfo(cxt, packageName);
        // An empty string marks a package that was not found.
        return null != packageInfo ? packageInfo.versionName : "";
    }

    public static int getTargetApkVersionCode(Context cxt, String packageName) {
        PackageInfo packageInfo = getTargetApkInfo(cxt, packageName);
        // 0 marks a package that was not found.
        return null != packageInfo ? packageInfo.versionCode : 0;
    }

    /**
     * 判断目标Apk任务是否被禁止运行
     */
    public static boolean isTargetApkBlocked(Context context, String packageName) {
        Logger.d(TAG, "into isServiceBlocked");
        if (context == null) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                Logger.d(TAG, "PackageManager is null");
                return false;
            }

            // Blocked means the package's application is disabled. A missing package or manager
            // gives false, the same as an enabled app.
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                return !pi.applicationInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "PackageManager.NameNotFoundException e");
        }

        return false;
    }

    /**
     * 设备上是否存在目标程序
     */
    public static boolean isTargetApkExist(Context context, String packageName) {
        // All three checks must pass for true. The first two repeat tests that getTargetApkInfo
        // also makes.
        return context != null
                && context.getPackageManager() != null
                && getTargetApkInfo(context, packageName) != null;
    }

    public static boolean isTargetAppSystemApp(Context context, String packageName) {
        PackageInfo packageInfo = getTargetApkInfo(context, packageName);
        if (packageInfo == null) {
            return false;
        }

        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // FLAG_SYSTEM is bit 0, so the == 1 test checks just that bit: flags 0x81 pass it.
        // FLAG_UPDATED_SYSTEM_APP (0x80) set on its own also gives true, without the package-name
        // check.
        boolean checkFlag = packageName.equals(applicationInfo.packageName)
                && ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
        boolean flag = checkFlag || ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);

        if (flag) {
            Logger.d(TAG, "Package: " + packageName + " is SystemApp: " + flag + ".");
            return true;
        }
        return false;
    }

    public static boolean isTargetAutoStartForbidden(Context context, ArrayList<ComponentName> componentNames) {
        Logger.d(TAG, "into isServiceAutoStartForbidden");
        if (context == null) {
            return false;
        }
        // An empty list, as ArrayUtils.isEmpty reports it, gives false.
        if (ArrayUtils.isEmpty(componentNames)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            Logger.d(TAG, "PackageManager is null");
            return false;
        }
        for (ComponentName componentName : componentNames) {
            // Only an explicit DISABLED setting counts. A component in the default state is
            // treated as allowed. The first disabled component ends the scan with true.
            if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == pm.getComponentEnabledSetting(componentName)) {
                Logger.d(TAG, "componentName AutoStartForbidden" + componentName.getShortClassName());
                return true;
            }
        }
        return false;
    }

}
