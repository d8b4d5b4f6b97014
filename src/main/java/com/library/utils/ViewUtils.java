/*
 * Static helpers for Android screen and view geometry. They read display metrics and system
 * dimension resources to report screen, status bar and navigation bar sizes, and derive per-image
 * widths and heights from the screen width minus dp margins. They also walk view trees to enable,
 * invalidate, draw or locate descendants. The screen helpers get their context from ContextUtils
 * rather than from a parameter, so they describe the default display and not a given window. Image
 * sizing is chained: getImageHeight calls getImageWidthInMultiWindowMode, which calls
 * getScreenDensity to turn dp margins into pixels.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.library.log.Logcat;
import com.milador.mvvm.utils.ContextUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewUtils {


    private static final String TAG = "ViewUtils";

    //图片与外层View左右边距为0
    public static final int LEFT_RIGHT_ZERO = 0;
    /* 图片左右两侧外层 View 的总边距 32dp */
    public static final int LEFT_RIGHT_MARGINS = 32;
    public static final int Three_PIC_INNER_MARGINS = 8;

    /**
     * Keys of the map returned by getScreenSizeMap. Pixel values come straight from
     * DisplayMetrics; dp values are pixels divided by density and truncated.
     */
    public static final String SCREEN__WIDTH_PX = "screen_width_px";
    public static final String SCREEN__HEIGHT_PX = "screen_height_px";
    public static final String SCREEN__WIDTH_DP = "screen_width_dp";
    public static final String SCREEN__HEIGHT_DP = "screen_height_dp";
    public static final String SCREEN__DEENSITY = "screen_density";

    /**
     * Keys of the map returned by getViewSizeMap.
     */
    public static final String VIWE__WIDTH = "view_width";
    public static final String VIEW__HEIGHT = "view_height";

    public static final String APP_WINDOW_WIDTH = "app_window_width";
    public static final String APP_WINDOW_HEIGHT = "app_window_height";

    /**
     * getIdentifier returns 0 when the dimen does not exist, so statusHeight stays -1 in that
     * case. Only a resolved size of exactly 0 falls back to 25dp.
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        // 获取status_bar_height资源的ID 0:没有找到
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (statusHeight == 0) {
            statusHeight = DensityUtil.dp2px(25.0F);
        }
        return statusHeight;
    }

    /**
     * The cast truncates the density, so 2.75 gives 2 and 1.5 gives 1. The image sizing methods
     * multiply dp margins by this truncated value.
     */
    public static int getScreenDensity() {
        WindowManager WM = (WindowManager) ContextUtils.getApplicationContext().getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(metrics);
        return (int) metrics.density;
    }

    public static Map<String, Integer> getScreenSizeMap() {
        WindowManager WM = (WindowManager) ContextUtils.getApplicationContext().getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(metrics);
        int screenWidthPx = metrics.widthPixels;
        int screenHeightPx = metrics.heightPixels;
        float desity = metrics.density;
        // Each division truncates toward zero. For example, 1080 px at density 2.75 gives 392 dp,
        // not 393.
        int screenWidthDp = (int) (screenWidthPx / desity);
        int screenHeightDp = (int) (screenHeightPx / desity);

        Map<String, Integer> map = new HashMap<>();
        map.put(SCREEN__WIDTH_PX, screenWidthPx);
        map.put(SCREEN__HEIGHT_PX, screenHeightPx);
        map.put(SCREEN__WIDTH_DP, screenWidthDp);
        map.put(SCREEN__HEIGHT_DP, screenHeightDp);

        return map;
    }

    /**
     * App 在多窗口模式下，获取每张图的宽度
     *
     * @param spaceSize              图片的左右总空间大小 = 左 + 右 边距
     * @param widthPercentInTotalNum 宽度占屏幕总宽的几分之几（横屏/竖屏）
     *                               2 : 1/2
     *                               3 : 2/3
     *                               4 : 3/4
     * @return 图宽。
     */

    public static int getImageWidthInMultiWindowMode(int spaceSize, int widthPercentInTotalNum) {

        // A negative margin is logged and treated as 0. A divisor below 1 is clamped to 1, so the
        // final division cannot divide by zero.
        if (spaceSize < 0) {
            Logcat.e(TAG, "emptySpacing is invalid! emptySpacing:" + spaceSize);
            spaceSize = 0;
        }
        if (widthPercentInTotalNum < 1) {
            Logcat.e(TAG, "get view height failed! heightScale is invalid! totalPics=" + widthPercentInTotalNum);
            widthPercentInTotalNum = 1;
        }
        WindowManager WM = (WindowManager) ContextUtils.getApplicationContext().getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics roundedSize = new DisplayMetrics();
        WM.getDefaultDisplay().getMetrics(roundedSize);

        int appWindowWidth = roundedSize.widthPixels;

        // In landscape, heightPixels is used in place of widthPixels as the available width.
        if (OrientationUtil.isLandscape()) {
            appWindowWidth = roundedSize.heightPixels;
        }
        // Converts the dp margin to pixels with the truncated density. For example, 32dp at
        // density 3 gives 96 px; 1080 - 96 = 984, and a divisor of 2 returns 492.
        spaceSize = spaceSize * getScreenDensity();
        int realWidth = appWindowWidth - spaceSize;
        // A non-positive width is only logged. The division still runs, so the result can be zero
        // or negative.
        if (realWidth < 1) {
            Logcat.e(TAG, "Seems the view height is not correct! realWidth=" + realWidth);
        }
        return realWidth / widthPercentInTotalNum;
    }

    /**
     * 获取每张图的高度
     *
     * @param spaceSize              图片的左右空间大小 = 左 + 右 边距 - 两张图的之间的距离
     * @param widthPercentInTotalNum 宽度占屏幕总宽的几分之几（横屏/竖屏）
     *                               2 : 1/2
     *                               3 : 2/3
     *                               4 : 3/4
     * @param heightPercentInWidth   图高度占图宽度的几分之几（一般为1 ，16 : 9
     *                               2 : 1/2
     *                               3 : 2/3
     *                               4 : 3/4）
     */
    public static int getImageHeight(int spaceSize, int widthPercentInTotalNum, int heightPercentInWidth) {
        if (spaceSize < 0) {
            Logcat.e(TAG, "emptySpacing is invalid! emptySpacing:" + spaceSize);
            spaceSize = 0;
        }
        if (widthPercentInTotalNum < 1) {
            Logcat.e(TAG, "emptySpacing is invalid! widthScale:" + widthPercentInTotalNum);
            widthPercentInTotalNum = 1;
        }
        // This clamp keeps the divisor in the return statement at least 1. The other two arguments
        // are clamped here and again inside the called method.
        if (heightPercentInWidth < 1) {
            Logcat.e(TAG, "get view height failed! heightScale is invalid! heightScale=" + heightPercentInWidth);
            heightPercentInWidth = 1;
        }

        // The image width is divided by the height ratio. Example: width 480 and ratio 2 give 240.
        return getImageWidthInMultiWindowMode(spaceSize, widthPercentInTotalNum) / heightPercentInWidth;
    }

    /**
     * 根据布局空间获取图片宽度
     *
     * @param spaceSize     图片的左右空间大小 = 左 + 右 边距
     * @param imageNum      图片张数
     */
    public static int getImageWidth(int spaceSize, int imageNum) {
        if (spaceSize < 0) {
            Logcat.e(TAG, "emptySpacing is invalid! emptySpacing:" + spaceSize);
            spaceSize = 0;
        }

        if (imageNum < 1) {
            Logcat.e(TAG, "get view height failed! heightScale is invalid! totalPics=" + imageNum);
            imageNum = 1;
        }

        // Unlike getImageWidthInMultiWindowMode, this always uses the screen width, whatever the
        // orientation. For example, 1080 px minus 32dp at density 3 is 984, and three images each
        // get 328.
        int realWidth = getScreenSizeMap().get(ViewUtils.SCREEN__WIDTH_PX) - spaceSize * getScreenDensity();

        if (realWidth < 1) {
            Logcat.e(TAG, "Seems the view height is not correct! realWidth=" + realWidth);
        }
        return realWidth / imageNum;
    }


    /**
     * 隐藏底部导航栏
     */
    public static void hideNavigationBar(Context context) {
        View decorView;
        int uiOptions;
        // The context must be an Activity, or the cast throws. API 12 to 18 sets only the hide
        // flag. API 19 and above add sticky immersive mode. API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            decorView = ((Activity) context).getWindow().getDecorView();
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            decorView = ((Activity) context).getWindow().getDecorView();
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {

        Resources resources = context.getResources();
        // Unlike getStatusHeight, resourceId is not checked. On a device without this dimen, an id
        // of 0 makes getDimensionPixelSize throw Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.d("navigation bar>>>", "height:" + height);
        return height;
    }


    public static Map<String, Integer> getViewSizeMap(View view) {

        // Passing UNSPECIFIED as both size and mode yields an unspecified spec of size 0. The view
        // therefore reports the size it wants with no parent limit, which can differ from its
        // laid-out size.
        view.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));

        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        Map<String, Integer> map = new HashMap<>();
        map.put(VIWE__WIDTH, width);
        map.put(VIEW__HEIGHT, height);
        return map;
    }

    /**
     * 确定底部虚拟按键栏是否显示
     */
    public static boolean checkNavigationBarShow(@NonNull Context context,
                                                 @NonNull Window window) {

        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = window.getDecorView();
        Configuration conf = context.getResources().getConfiguration();
        // In landscape, the test is whether the real display width differs from the content view's
        // width. In portrait, it is whether the visible frame's bottom differs from the real
        // display height. Any difference counts as the bar being shown, including a content view
        // not yet laid out with width 0.
        if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            if (point.x != contentView.getWidth()) {
                return true;
            }
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != point.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest whole number for non-negative input.
     * For example, 100 px at density 2.75 is 36.36, plus 0.5 gives 36.86, so the result is 36.
     */
    public static int px2dp(Context ctx, int pxValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp的单位 转成为 px(像素)
     *
     * @param dpValue 设置转换的数值DP 数值
     * @return 转换成为的px 值
     */
    public static int dp2px(Context ctx, float dpValue) {
        // Uses the same rounding as px2dp. For example, 10dp at density 1.5 is 15, plus 0.5 gives
        // 15.5, so the result is 15.
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Depth-first: each view is set before its children, and every child is visited regardless of
     * its visibility.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setEnabledRecursive(vg.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Sets a background resource while keeping the view's current padding.
     *
     * @param view    Target view.
     * @param resId   Background reourceId.
     */
    public static void setNinePatchBackgroundResource(View view, @DrawableRes int resId) {
        // setBackgroundResource can replace the view's padding with the drawable's own padding,
        // such as a nine-patch's content insets. Saving the padding first and restoring it
        // afterwards keeps the layout unchanged.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }

    /** Calls invalidate() recursively down the tree, skipping children that are not visible. */
    private static void recursiveInvalidate(View view) {
        // Children that are INVISIBLE or GONE are skipped along with their whole subtrees.
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = viewGroup.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    recursiveInvalidate(child);
                }
            }
        }
    }

    /**
     * Marks the visible tree dirty first, so that draw renders every visible descendant into the
     * caller's canvas.
     */
    public static void captureBitmap(View view, Canvas canvas) {
        recursiveInvalidate(view);
        view.draw(canvas);
    }

    /**
     * gatherTransparentRegionsForOpaqueView reuses this buffer on every call instead of allocating
     * a new one. Its contents are valid only until the next call.
     */
    private static final int[] sLocationTmp = new int[2];

    /**
     * Subtracts the view's window-relative rectangle from the region. For example, a view at
     * window position (10, 20) that is 100 by 50 removes the rectangle from (10, 20) to (110, 70).
     */
    public static void gatherTransparentRegionsForOpaqueView(View view, Region region) {
        view.getLocationInWindow(sLocationTmp);
        region.op(sLocationTmp[0], sLocationTmp[1], sLocationTmp[0] + view.getRight()
                        - view.getLeft(), sLocationTmp[1] + view.getBottom() - view.getTop(),
                Region.Op.DIFFERENCE);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }


    /**
     * The child is detached from any current parent first, because ViewGroup.addView throws
     * IllegalStateException for a child that already has a parent. A null parentGroup leaves the
     * child where it is.
     */
    public static void addViewToParent(ViewGroup parentGroup, @NonNull View child) {
        if (parentGroup == null) return;
        removeViewFromParent(child);
        parentGroup.addView(child);
    }

    public static void removeViewFromParent(View child) {
        if (child == null) return;
        // The cast requires the child's parent to be a ViewGroup.
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
    }


    /**
     * Sums getLeft and getTop up the ancestor chain until it reaches a view whose parent is the
     * given parent. This gives the layout position and ignores translations. For example, a child
     * at left 10 inside a group at left 20 inside the parent gives 30. Output is (0, 0) when
     * parent is null or is the child itself.
     */
    public static void getRelativeLayoutPosition(View parent, View child, int[] out) {
        // The assert runs only when assertions are enabled. Otherwise a shorter array fails at the
        // index.
        assert out.length == 2;

        out[0] = 0;
        out[1] = 0;
        if (parent == null || child == parent) {
            return;
        }

        View currentChild = child;
        while (currentChild != null) {
            out[0] += currentChild.getLeft();
            out[1] += currentChild.getTop();
            if (currentChild.getParent() == parent) {
                return;
            }

            currentChild = (View) currentChild.getParent();
        }
    }

    /**
     * Same walk as getRelativeLayoutPosition, but getX and getY include translation. The sum is
     * truncated to int at each level, so fractions are lost per step: 10.7 and then 5.6 give 10
     * and then 15.
     */
    public static void getRelativeDrawPosition(View parent, View child, int[] out) {
        assert out.length == 2;

        out[0] = 0;
        out[1] = 0;
        if (parent == null || child == parent) {
            return;
        }

        View currentChild = child;
        while (currentChild != null) {
            out[0] = (int) (out[0] + currentChild.getX());
            out[1] = (int) (out[1] + currentChild.getY());
            if (currentChild.getParent() == parent) {
                return;
            }

            currentChild = (View) currentChild.getParent();
        }
    }

}
