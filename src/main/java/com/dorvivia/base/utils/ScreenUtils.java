/*
 * Queries the device's screen and power state: physical diagonal size, full and usable pixel
 * sizes, an Activity's Display, keyguard lock and screen-on status. Each static method asks the
 * system service it needs through the given Context, with no shared state between calls. Failures
 * mostly yield neutral values, such as an empty Point, null or false.
 */
package com.dorvivia.base.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.Logger;

public abstract class ScreenUtils {

    private static final String TAG = "ScreenUtils";

    /**
     * 计算屏幕尺寸.<br>
     *
     * @param context 上下文
     */
    public static double calcScreenSize(Context context) {
        // Computes the diagonal in inches by Pythagoras over the inch width and height. For
        // example, 1080×2340 pixels at xdpi and ydpi of 400 gives 2.7 and 5.85 inches, so √(7.29 +
        // 34.2225) ≈ 6.44.
        Point screenPoint = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(screenPoint);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.sqrt(Math.pow(screenPoint.x / dm.xdpi, 2) + Math.pow(screenPoint.y / dm.ydpi, 2));
    }

    /**
     * 拿到 Display.<br>
     *
     * @param baseActivity Activity
     */
    public static Display getActivityDisplay(Activity baseActivity) {
        // A finishing or destroyed Activity is treated like a null one, so callers get null
        // instead of a Display from a closing window.
        if (baseActivity == null || baseActivity.isDestroyed() || baseActivity.isFinishing()) {
            Logger.w(TAG, "recalcVSimCircleLayout baseActivity is invaild");
            return null;
        } else {
            WindowManager wm = baseActivity.getWindowManager();
            if (wm == null) {
                Logger.w(TAG, "getDisplayWidth wm is null");
                return null;
            } else {
                Display display = wm.getDefaultDisplay();
                if (display == null) {
                    Logger.w(TAG, "display is null");
                    return null;
                }
                return display;
            }
        }
    }

    /**
     * 获取真实屏幕的尺寸.<br>
     *
     * @param context 上下文
     */
    public static Point getDisplayRealSize(@NonNull Context context) {
        // If there is no WindowManager, the Point is returned still at (0, 0), so callers should
        // treat a zero size as unknown.
        Point screenPoint = new Point();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(screenPoint);
        }
        return screenPoint;
    }

    /**
     * 获取屏幕的可用尺寸.<br>
     *
     * @param context 上下文
     */
    public static Point getDisplaySize(@NonNull Context context) {
        // getSize reports the area available to the app, which can be smaller than
        // getDisplayRealSize when system bars take space.
        Point screenPoint = new Point();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(screenPoint);
        }
        return screenPoint;
    }

    /**
     * 拿到屏幕尺寸.<br>
     *
     * @param context Context
     */
    public static String getDisplaySizeString(@NonNull Context context) {
        Point screenPoint = getDisplayRealSize(context);
        // Height comes first, so a portrait 1080×2340 screen gives "2340x1080".
        return screenPoint.y + "x" + screenPoint.x;
    }

    /**
     * 屏幕是否锁定.<br>
     *
     * @param context 上下文
     */
    public static boolean isScreenLock(@NonNull Context context) {
        // If ClassCastUtils yields null instead of a KeyguardManager, the screen is reported as
        // unlocked.
        KeyguardManager keyguardManager = ClassCastUtils.cast(context.getSystemService(Context.KEYGUARD_SERVICE), KeyguardManager.class);
        boolean flag = false;
        if (keyguardManager != null) {
            flag = keyguardManager.inKeyguardRestrictedInputMode();
        }
        return flag;
    }

    /**
     * 屏幕是否打开.<br>
     *
     * @param context 上下文
     */
    public static boolean isScreenOn(@NonNull Context context) {
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isScreenOn();
    }

}
