/*
 * Static helpers that turn dp and sp sizes into pixels, measure the screen, status bar and action
 * bar, report layout state such as orientation, multi-window and split mode, and adjust margins
 * and heights on a view's existing layout params. Calls that may not exist on every platform build
 * are made through reflection. Any exception there is logged and turned into a neutral result: no
 * change, the fallback value, or false. Many methods return 0, false or null for a null context.
 * getMetricsContentHeight combines getStatusBarHeight, dp2px and getActionBarHeight into one
 * figure.
 */
package com.dorvivia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvivia.base.log.Logger;

import java.lang.reflect.Method;

public class UIUtils {
    private static final String TAG = "UIUtils";

    /**
     * Calls Intent.addHwFlags(int) by reflection, so this runs where that method is absent. In
     * that case getMethod throws, the error is logged and the intent is left unchanged. The flags
     * are passed through as given.
     */
    public static void addHwFlags(Intent intent, int hwFlags) {
        try {
            Class clz = Class.forName("android.content.Intent");
            if (clz != null) {
                Method method = clz.getMethod("addHwFlags", new Class[]{Integer.TYPE});
                method.invoke(intent, new Object[]{Integer.valueOf(hwFlags)});
            }
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "addHwFlags class err");
        } catch (Exception e) {
            Logger.e(TAG, "addHwFlags err: " + e.toString());
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. With density 2.75, 10 dp
     * gives 27.5 + 0.5 = 28.0, so 28. A null context gives 0.
     */
    public static int dip2px(Context context, int dp) {
        if (context == null) {
            return 0;
        }
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Unlike dip2px, this truncates instead of rounding and accepts fractional dp. With density
     * 2.75, 10 dp gives 27.5, returned as 27.
     */
    public static int dp2px(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Resolves the theme attribute with the given id, following references, and converts the
     * resulting complex dimension to whole pixels. If the theme does not define it, the result
     * stays 0.
     */
    public static int getActionBarHeight(Context context) {
        int result = 0;
        if (context == null) {
            return 0;
        }
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(16843499, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return result;
    }

    /**
     * Reads the same attribute id as getActionBarHeight, but through obtainStyledAttributes, with
     * 0 as the default when it is absent. The TypedArray is recycled right after the single read.
     */
    public static int getActionbarHeight(Context context) {
        TypedArray sType = context.obtainStyledAttributes(new int[]{16843499});
        if (sType == null) {
            return 0;
        }
        int result = sType.getDimensionPixelSize(0, 0);
        sType.recycle();
        return result;
    }

    /**
     * Fills a new DisplayMetrics from the window manager's default display. It returns null only
     * for a null context.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        }
        DisplayMetrics dMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(dMetrics);
        return dMetrics;
    }

    /**
     * Subtracts the status bar, a fixed 48 dp band and the action bar from the given height. With
     * heightPixels 2340, status bar 80, density 3.0 (48 dp = 144) and action bar 168: 2340 - 80 -
     * 144 - 168 = 1948. The context is used only for the subtracted parts.
     */
    public static int getMetricsContentHeight(DisplayMetrics displayMetrics, Context context) {
        if (displayMetrics == null) {
            return 0;
        }
        return (displayMetrics.heightPixels - getStatusBarHeight(context)) - dp2px(context, 48) - getActionBarHeight(context);
    }

    /**
     * Uses getRealMetrics and returns the longer side whatever the orientation. A 2340 x 1080
     * display gives 2340 in both portrait and landscape.
     */
    public static int getRealScreenHeight(Context con) {
        int height = 0;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) con.getSystemService("window")).getDefaultDisplay().getRealMetrics(dm);
        int dwidth = dm.widthPixels;
        int dheight = dm.heightPixels;
        if (dwidth > dheight) {
            height = dwidth;
        } else {
            height = dheight;
        }
        return height;
    }

    /**
     * Counterpart of getRealScreenHeight that returns the shorter side, so a 1080 x 2340 display
     * gives 1080 in either orientation.
     */
    public static int getRealScreenWidth(Context con) {
        int dwidth = 0;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) con.getSystemService("window")).getDefaultDisplay().getRealMetrics(dm);
        dwidth = dm.widthPixels;
        int dheight = dm.heightPixels;
        if (dwidth > dheight) {
            dwidth = dheight;
        }
        return dwidth;
    }

    /**
     * Same longer-side rule as getRealScreenHeight, but from getMetrics rather than
     * getRealMetrics.
     */
    public static int getScreenHeight(Context con) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) con.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        int dwidth = dm.widthPixels;
        int dheight = dm.heightPixels;
        return dwidth > dheight ? dwidth : dheight;
    }

    /**
     * Starts from the getMetrics height and replaces it with the full display height where
     * available. On SDK 14 to 16 it calls getRawHeight by reflection; on SDK 17 and later it calls
     * getRealSize by reflection. Any reflection failure is logged and the getMetrics height is
     * kept. Unlike the other screen getters, this returns the current height, not the longer side.
     */
    public static int getScreenRealHeight(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int realHeight = dm.heightPixels;
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
                realHeight = ((Integer) Display.class.getMethod("getRawHeight", new Class[0]).invoke(display, new Object[0])).intValue();
            } catch (Exception e) {
                Logger.e(TAG, "getRawHeight err: " + e.toString());
            }
        } else if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                Display.class.getMethod("getRealSize", new Class[]{Point.class}).invoke(display, new Object[]{point});
                realHeight = point.y;
            } catch (Exception e) {
                Logger.e(TAG, "getRealHeight err: ", e.toString());
            }
        } else {
            // Below SDK 14 the getMetrics height is used unchanged.
            realHeight = dm.heightPixels;
        }
        return realHeight;
    }

    public static int getScreenWidth(Context con) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) con.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        int dwidth = dm.widthPixels;
        int dheight = dm.heightPixels;
        return dwidth > dheight ? dheight : dwidth;
    }

    /**
     * Looks up the platform dimen named status_bar_height. getIdentifier returns 0 when the name
     * is unknown, and the height then stays 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Treats the screen as unfolded when its aspect ratio, taken as long side over short side, is
     * between 1.0 and 1.33. For 2200 x 2480 the ratio is about 1.127, so true; for 1080 x 2340 it
     * is about 2.17, so false.
     */
    public static boolean isFoldableScreenExpand(Context context) {
        if (context != null) {
            DisplayMetrics dm = getDisplayMetrics(context);
            // Zero width or height is answered with false before any division.
            if (!(dm.widthPixels == 0 || dm.heightPixels == 0)) {
                float ratio = ((float) dm.heightPixels) / ((float) dm.widthPixels);
                // Inverting a ratio below 1 makes portrait and landscape give the same value, so
                // one range check covers both.
                if (ratio < 1.0f && ratio != 0.0f) {
                    ratio = 1.0f / ratio;
                }
                if (ratio >= 1.0f && ratio <= 1.33f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls Activity.isInMultiWindowMode by reflection. Where the method is missing or the call
     * fails, the error is logged and false is returned.
     */
    public static boolean isInMultiWindow(Activity activity) {
        try {
            return ((Boolean) Class.forName("android.app.Activity").getMethod("isInMultiWindowMode", new Class[0]).invoke(activity, new Object[0])).booleanValue();
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "isInMultiWindow class err");
            return false;
        } catch (Exception e) {
            Logger.e(TAG, "isInMultiWindow err: " + e.toString());
            return false;
        }
    }

    /**
     * Answers from the current resource configuration, not from screen dimensions. A null context
     * or null resources give false.
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        return resources.getConfiguration().orientation == 2;
    }

    /**
     * Reads the ro.build.characteristics system property through SysProp with an empty default. It
     * is true only for the exact value tablet.
     */
    public static boolean isPad() {
        return "tablet".equals(SysProp.getSystemProperty("ro.build.characteristics", ""));
    }

    /**
     * Obtains an instance from the static getDefault(Activity, boolean) of the class named in the
     * string, passing true, then calls isSplitMode on that instance. If the class is absent or
     * either call fails, it logs and returns false.
     */
    public static boolean isSplitMode(Activity activity) {
        try {
            Class clz = Class.forName("android.app.HwActivitySplitterImpl");
            Object HwSplitterObject = clz.getMethod("getDefault", new Class[]{Activity.class, Boolean.TYPE}).invoke(null, new Object[]{activity, Boolean.valueOf(true)});
            return ((Boolean) clz.getMethod("isSplitMode", new Class[0]).invoke(HwSplitterObject, new Object[0])).booleanValue();
        } catch (ClassNotFoundException e) {
            Logger.e(TAG, "isSplitMode class error");
            return false;
        } catch (Exception e) {
            Logger.e(TAG, "isSplitMode error: " + e.toString());
            return false;
        }
    }

    /**
     * Sets the left and right margins to the same pixel value and keeps top and bottom. Layout
     * params of any other type are left untouched. setLayoutParams is called again so the changed
     * params are applied to the view.
     */
    public static void setRelativeLayoutHorizontalMargin(View view, int margin) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams paramsMargin = (RelativeLayout.LayoutParams) layoutParams;
                paramsMargin.setMargins(margin, paramsMargin.topMargin, margin, paramsMargin.bottomMargin);
                view.setLayoutParams(layoutParams);
            }
            // RelativeLayout and LinearLayout params are unrelated classes, so at most one of the
            // two branches runs.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams paramsMargin2 = (LinearLayout.LayoutParams) layoutParams;
                paramsMargin2.setMargins(margin, paramsMargin2.topMargin, margin, paramsMargin2.bottomMargin);
                view.setLayoutParams(paramsMargin2);
            }
        }
    }

    /**
     * Replaces only the bottom margin, truncating the float to whole pixels (12.9 becomes 12). The
     * other three margins are kept.
     */
    public static void setRelativeLayoutMarginBottom(View view, float margin) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams paramsMargin = (RelativeLayout.LayoutParams) layoutParams;
                paramsMargin.setMargins(paramsMargin.leftMargin, paramsMargin.topMargin, paramsMargin.rightMargin, (int) margin);
                view.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams paramsMargin2 = (LinearLayout.LayoutParams) layoutParams;
                paramsMargin2.setMargins(paramsMargin2.leftMargin, paramsMargin2.topMargin, paramsMargin2.rightMargin, (int) margin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sets the left and right margins, which setMargins takes as absolute sides, to the truncated
     * value. Top and bottom are kept.
     */
    public static void setRelativeLayoutMarginStartAndEnd(View view, float margin) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams paramsMargin = (RelativeLayout.LayoutParams) layoutParams;
                paramsMargin.setMargins((int) margin, paramsMargin.topMargin, (int) margin, paramsMargin.bottomMargin);
                view.setLayoutParams(layoutParams);
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams paramsMargin2 = (LinearLayout.LayoutParams) layoutParams;
                paramsMargin2.setMargins((int) margin, paramsMargin2.topMargin, (int) margin, paramsMargin2.bottomMargin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Assigns the value as a pixel height after truncation, with no density conversion. The params
     * are then reapplied so the new height takes effect.
     */
    public static void setTopLayoutHeight(View vg, float dpTo) {
        if (vg != null) {
            ViewGroup.LayoutParams linearParams = vg.getLayoutParams();
            linearParams.height = (int) dpTo;
            vg.setLayoutParams(linearParams);
        }
    }

    /**
     * Converts through TypedValue.applyDimension with the context's display metrics and returns
     * the unrounded float. A null context gives 0.
     */
    public static float sp2px(Context context, int sp) {
        if (context == null) {
            return 0.0f;
        }
        return TypedValue.applyDimension(2, (float) sp, context.getResources().getDisplayMetrics());
    }
}
