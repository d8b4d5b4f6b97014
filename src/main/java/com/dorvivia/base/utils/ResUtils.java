/*
 * Reads typed values from an app's Android resources (booleans, colors, dimensions, drawables,
 * integers, plural, plain and formatted strings, string arrays and raw text files) and works out a
 * display scaling factor, turning failures into fixed fallback values instead of exceptions. Most
 * getters take the same path: reject a null Context, fetch its Resources, reject null Resources,
 * then make one Resources call, logging under TAG at each failure. Only
 * Resources.NotFoundException is caught, or IOException in the raw-file reader, so other
 * exceptions still reach the caller. All methods are static and share no state beyond the log tag,
 * so call order does not matter.
 */
package com.dorvivia.base.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.dorvivia.base.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Description:资源工具类.<br>
 *
 */
public abstract class ResUtils {

    private static final String TAG = "ResUtils";

    /**
     * 获取布尔值.<br>
     *
     * @param context Context
     * @param resId   布尔资源 id
     */
    public static boolean getBoolean(Context context, int resId) {
        // Returns false both for a missing resource and for a real false value, so callers cannot
        // tell the two apart.
        try {
            if (null == context) {
                Logger.e(TAG, "getBoolean fail, Context is null, resId:" + resId);
                return false;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getBoolean fail, Resources is null, resId:" + resId);
                return false;
            }

            return res.getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return false;
        }
    }

    /**
     * 获取颜色.<br>
     *
     * @param context Context
     * @param resId   颜色资源 id
     */
    public static int getColor(Context context, int resId) {
        // Falls back to 0, which as an ARGB int is fully transparent black, so a missing color
        // draws nothing rather than failing.
        try {
            if (null == context) {
                Logger.e(TAG, "getColor fail, Context is null, resId:" + resId);
                return 0;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getColor fail, Resources is null, resId:" + resId);
                return 0;
            }

            return res.getColor(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return 0;
        }
    }

    /**
     * 获取颜色列表.<br>
     *
     * @param context Context
     * @param resId   颜色资源 id
     */
    public static ColorStateList getColorList(Context context, int resId) {
        // Unlike getColor, the fallback here is null, so callers must null-check before applying
        // the list to a view.
        try {
            if (null == context) {
                Logger.e(TAG, "getColorList fail, Context is null, resId:" + resId);
                return null;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getColorList fail, Resources is null, resId:" + resId);
                return null;
            }

            return res.getColorStateList(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return null;
        }
    }

    /**
     * 获取尺寸.<br>
     *
     * @param context Context
     * @param resId   尺寸资源 id
     */
    public static float getDimension(Context context, int resId) {
        // Returns the dimension already scaled to pixels for the current display metrics, as an
        // unrounded float, or 0 on any failure.
        try {
            if (null == context) {
                Logger.e(TAG, "getDimension fail, Context is null, resId:" + resId);
                return 0;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getDimension fail, Resources is null, resId:" + resId);
                return 0;
            }

            return res.getDimension(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return 0;
        }
    }

    /**
     * 获取尺寸.<br>
     *
     * @param context Context
     * @param resId   尺寸资源 id
     */
    public static int getDimensionPixelSize(Context context, int resId) {
        // Android rounds the pixel value to an int and keeps a nonzero dimension at least 1 pixel,
        // so only failures yield 0 here.
        try {
            if (null == context) {
                Logger.e(TAG, "getDimensionPixelSize fail, Context is null, resId:" + resId);
                return 0;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getDimensionPixelSize fail, Resources is null, resId:" + resId);
                return 0;
            }

            return res.getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return 0;
        }
    }

    /**
     * 获取 Drawable.<br>
     *
     * @param context Context
     * @param resId   图片 id
     */
    public static Drawable getDrawable(Context context, int resId) {
        // Returns null on failure; the drawable is loaded without a theme, so theme attributes
        // inside it are not resolved.
        try {
            if (null == context) {
                Logger.e(TAG, "getDrawable fail, Context is null, resId:" + resId);
                return null;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getDrawable fail, Resources is null, resId:" + resId);
                return null;
            }

            return res.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return null;
        }
    }

    /**
     * 获取整型值.<br>
     *
     * @param context Context
     * @param resId   整型资源 id
     */
    public static int getInt(Context context, int resId) {
        // Falls back to 0, which cannot be told apart from an integer resource whose value is 0.
        try {
            if (null == context) {
                Logger.e(TAG, "getInt fail, Context is null, resId:" + resId);
                return 0;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getInt fail, Resources is null, resId:" + resId);
                return 0;
            }

            return res.getInteger(resId);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return 0;
        }
    }

    /**
     * 获取DPI放大倍数.<br>
     *
     * @param context Context
     */
    public static float getMultiple(Context context) {
        // Always returns 1f when nothing can be read, so callers may multiply by the result
        // without a zero check.
        try {
            if (null == context) {
                Logger.e(TAG, "getMultiple getInt fail, Context is null, return 1f");
                return 1f;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getMultiple getInt fail, res is null, return 1f");
                return 1f;
            }

            DisplayMetrics dms = res.getDisplayMetrics();
            if (null == dms) {
                Logger.w(TAG, "getMultiple getInt fail, dms is null. return 1f");
                return 1f;
            }

            // The LCD density property falls back to DisplayMetrics.DENSITY_DEFAULT (160), and it
            // also serves as the fallback for the persist.sys.dpi lookup below.
            int densityDpi = SysProp.getSystemProperty("ro.sf.lcd_density", DisplayMetrics.DENSITY_DEFAULT);
            int realDpi = dms.densityDpi;
            int dpi = SysProp.getSystemProperty("persist.sys.dpi", densityDpi);
            float multiple = 1f;
            // Scaling applies only when the density Android reports differs from the panel
            // density. For example, with lcd_density 480, reported 420 and persist.sys.dpi 420,
            // the result is 480 / 420 ≈ 1.143. When the densities match, the result stays 1.
            if (densityDpi != realDpi) {
                // The zero checks keep the division from producing infinity or NaN when a property
                // reads as 0.
                if (densityDpi != 0 && realDpi != 0 && dpi != 0) {
                    multiple = (float) densityDpi / (float) dpi;
                }
            }

            return multiple;
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return 1f;
        }
    }

    /**
     * 获取复数字符串.<br>
     *
     * @param context  Context
     * @param id       复数字符串 id
     * @param quantity quantity
     * @param args     格式化参数
     */
    public static String getQuantityString(Context context, int id, int quantity, Object... args) {
        // The args are passed through to Resources.getQuantityString. quantity chooses the plural
        // form and is a separate value from the format arguments, so callers usually repeat it in
        // args when the text shows the number.
        try {
            if (null == context) {
                Logger.e(TAG, "getQuantityString fail, Context is null, resId:" + id
                        + ", quantity:" + quantity);
                return "";
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getQuantityString fail, Resources is null, resId:" + id
                        + ", quantity:" + quantity);
                return "";
            }

            return res.getQuantityString(id, quantity, args);
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return "";
        }
    }

    /**
     * 获取资源文件内容.<br>
     *
     * @param context Context
     * @param resId   资源文件 id
     */
    public static String getRawString(Context context, int resId) {
        // The result is null when there is no Context or Resources, or when the text exceeds the
        // size cap. It is "" when reading throws IOException, because content keeps its initial
        // value.
        String content = "";
        InputStream is = null;
        BufferedReader reader = null;
        try {
            if (context != null) {
                // 打开资源文本文件
                Resources resources = context.getResources();
                if (resources == null) {
                    Logger.w(TAG, "readFileByLines resources is null");
                    return null;
                }
                is = resources.openRawResource(resId);
            } else {
                Logger.w(TAG, "readFileByLines context is null");
                return null;
            }
            // The raw file is always decoded as UTF-8, whatever the platform default charset is.
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder nameBuilder = new StringBuilder();
            // Reads in 512-char chunks and appends exactly resultLen chars, so a short last read
            // adds no stale buffer contents.
            char[] buffer = new char[512];
            int resultLen = -1;
            while ((resultLen = reader.read(buffer)) != -1) {
                nameBuilder.append(buffer, 0, resultLen);
                // The cap is 20 × 1024 × 1024 = 20,971,520 chars and is checked after each append,
                // so reading stops on the first chunk that pushes the total past it.
                if (nameBuilder.length() > 1024 * 1024 * 20) {
                    Logger.e(TAG, "very big buffer size");
                    return null;
                }
            }
            content = nameBuilder.toString();
        } catch (IOException exception) {
            Logger.e(TAG, "io exception.");
        } finally {
            // The reader is closed before the raw stream it wraps; each close has its own try
            // block, so a failing reader close still lets the stream close run.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.w(TAG, "reader.close");
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.w(TAG, "is.close");
                }
            }
        }
        return content;

    }

    /**
     * 拿到字符串.
     *
     * @param context Context
     * @param resId   字符串资源 id
     */
    public static String getString(Context context, int resId) {
        // Goes through Context.getString directly, so there is no Resources null check here, and a
        // null Context yields "" instead of null.
        try {
            String str = "";
            if (null == context) {
                Logger.e(TAG, "getString fail, Context is null, resId:" + resId);
            } else {
                str = context.getString(resId);
            }
            return str;
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return "";
        }
    }

    /**
     * 格式化字符串.<br>
     *
     * @param context    Context
     * @param resId      字符串资源 id
     * @param formatArgs 格式化参数
     */
    public static String getString(Context context, int resId, Object... formatArgs) {
        // Formatting uses the Context's current locale. A format mismatch such as
        // IllegalFormatException is not caught here and reaches the caller.
        try {
            String str = "";
            if (null == context) {
                Logger.e(TAG, "getStringEx fail, Context is null, resId:" + resId);
            } else {
                str = context.getString(resId, formatArgs);
            }
            return str;
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return "";
        }
    }

    /**
     * 获得字符串列表.<br>
     *
     * @param context Context
     * @param resId   获得字符串列表 id
     */
    public static String[] getStringArray(Context context, int resId) {
        // Starts with an empty array so every failure path returns a non-null, zero-length result
        // that callers can loop over without a null check.
        try {
            String[] strArray = new String[0];
            if (null == context) {
                Logger.e(TAG, "getStringArray fail, Context is null, resId:" + resId);
                return strArray;
            }

            Resources res = context.getResources();
            if (null == res) {
                Logger.e(TAG, "getStringArray fail, Resources is null, resId:" + resId);
                return strArray;
            }

            strArray = res.getStringArray(resId);
            return strArray;
        } catch (Resources.NotFoundException e) {
            Logger.e(TAG, "ResUtils", e);
            return new String[0];
        }
    }
}
