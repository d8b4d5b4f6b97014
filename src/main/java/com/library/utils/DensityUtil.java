package com.library.utils;

import android.content.res.Resources;

/**
 * 尺寸换算工具，按系统屏幕密度换算
 */
public class DensityUtil {

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值（四舍五入）
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param spValue sp值
     * @return px值（四舍五入）
     */
    public static int sp2px(int spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
