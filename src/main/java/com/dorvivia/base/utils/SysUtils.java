/*
 * Answers questions about the Android system from a Context: the SDK level, whether the GPS and
 * network location providers are enabled, whether a package's process is in the foreground, and
 * whether the user is unlocked. Each query fetches the relevant system service and, if it is null,
 * returns a fixed default: false for the location and foreground checks, true for the unlock
 * check. isUserUnlocked depends on isNOrLater, and the one-argument isForeground hands the
 * context's own package name to the two-argument form.
 */
package com.dorvivia.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.Logger;

import java.util.List;

public abstract class SysUtils {
    public static boolean isAfterP() {
        // Strictly greater than P, so Android P itself returns false, unlike isPOrLater.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    /**
     * 检查Gps开关是否打开
     */
    public static boolean checkGPSLocationSwitchOpened(@NonNull Context context) {
        boolean isOpen = false;
        // Only the GPS provider is checked; checkLocationSwitchOpened also accepts the network
        // provider.
        LocationManager locServ = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locServ != null) {
            boolean isGPSOpen = locServ.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Logger.d(TAG, "checkLocationSwitchOpened:isGPSOpen: " + isGPSOpen);
            isOpen = isGPSOpen;
        }
        return isOpen;
    }

    /**
     * 判断是否前台
     */
    public static boolean isForeground(Context context) {
        // Only getApplicationContext returning null is handled; a null context would fail before
        // this check.
        if (context.getApplicationContext() == null) {
            Logger.e(TAG, "isForeground(),context is null");
            return false;
        }

        String packageName = context.getPackageName();
        return isForeground(context, packageName);
    }

    public static boolean isForeground(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            Logger.e(TAG, "isForeground(),packageName is null");
            return false;
        }

        if (context == null) {
            Logger.e(TAG, "isForeground(),context is null");
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            Logger.e(TAG, "isForeground(),ActivityManager is null");
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            Logger.e(TAG, "isForeground(),appProcesses is null");
            return false;
        }

        // The first process whose name equals packageName decides the answer; if no process
        // matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) {
                boolean isBrought = false;
                // On API 23 and later, importance 325 is accepted as foreground as well as
                // IMPORTANCE_FOREGROUND; on older versions only IMPORTANCE_FOREGROUND counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 325: 顶层进程但屏幕休眠
                    isBrought = appProcess.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            || appProcess.importance
                            == 325;
                } else {
                    isBrought = appProcess.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
                Logger.i(TAG,
                        "isForeground(), importance:"
                                + appProcess.importance
                                + "|isBrought:"
                                + isBrought);

                return isBrought;
            }
        }

        return false;
    }

    public static boolean isNOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * N：是否解锁
     */
    public static boolean isUserUnlocked(Context context) {
        // Below Android N this always reports unlocked, without asking UserManager.
        if (!isNOrLater()) {
            return true;
        }

        UserManager manger = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (manger == null) {
            Logger.e(TAG, "user manager is null");
            // A missing UserManager also counts as unlocked.
            return true;
        }

        boolean isUserUnlocked = manger.isUserUnlocked();
        Logger.d(TAG, "isUserUnlocked:" + isUserUnlocked);
        return isUserUnlocked;
    }

    /**
     * 检查定位服务（GPS和MO）开关是否至少有一个打开
     */
    public static boolean checkLocationSwitchOpened(@NonNull Context context) {
        boolean isOpen = false;
        LocationManager locServ = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locServ != null) {

            boolean isGPSOpen = locServ.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isMOOpen = locServ.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            Logger.d(TAG, "checkLocationSwitchOpened:" + "isGPSOpen: " + isGPSOpen + ", isMobileNetworkOpened: " + isMOOpen);

            // True if either the GPS or the network provider is enabled.
            isOpen = (isGPSOpen || isMOOpen);
        }

        return isOpen;
    }

    public static boolean checkNetworkLocationSwitchOpened(@NonNull Context context) {
        boolean isOpen = false;
        LocationManager locServ = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locServ != null) {
            // Only the network provider is checked, so this can be true while GPS is off.
            boolean isNetOpen = locServ.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Logger.d(TAG, "checkNetworkLocationSwitchOpened: " + isNetOpen);
            isOpen = isNetOpen;
        }
        return isOpen;
    }

    /**
     * Declared last but static final with a constant value, so earlier methods can still use it.
     */
    private static final String TAG = "SysUtils";
    private static final String THEME_KEY = "ro.config.hw_tint";
}
