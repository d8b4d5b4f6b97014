/*
 * Reports whether the application context's current configuration is in landscape orientation.
 */
package com.library.utils;

import android.content.res.Configuration;

import com.milador.mvvm.utils.ContextUtils;

/**
 * 屏幕方向工具
 */
public class OrientationUtil {

    /**
     * 当前是否横屏
     */
    public static boolean isLandscape() {
        return ContextUtils.getApplicationContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
