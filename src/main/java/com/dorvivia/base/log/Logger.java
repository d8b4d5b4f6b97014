/*
 * Routes log calls to a set of printers through one shared instance. Each static d, i, w or e
 * overload only fixes the level and forwards to printLog, which builds a tag and a message text
 * and hands both to every printer in PRINTER_LIST, a list that starts with a single LogcatPrinter.
 * init stores the LogSettings on the instance and initializes the printers, and tag then reads
 * prefix, version, environment and build time from those settings. A caller that passes no module
 * tag gets one from the class-to-module map filled by classAddModuleTag. Both the list and the map
 * are concurrent collections, which lets registration and logging run on different threads.
 */
package com.dorvivia.base.log;

import android.text.TextUtils;

import com.dorvivia.base.log.printer.LogcatPrinter;
import com.dorvivia.base.log.printer.Printer;
import com.dorvivia.base.log.setting.Level;
import com.dorvivia.base.log.setting.LogSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志，提供基础日志打印
 */
public final class Logger {
    /**
     * 日志TAG
     */
    private static final String TAG = "Logger";

    /**
     * 日志打印工具
     */
    private static final CopyOnWriteArrayList<Printer> PRINTER_LIST = new CopyOnWriteArrayList<>(Arrays.asList(new LogcatPrinter()));
    /**
     * 类所属模块对应的TAG，当调用方未传TAG时，根据此map转换为对应的TAG
     */
    private static final Map<String, String> CLASS_MODULE_TAG_MAP = new ConcurrentHashMap<String, String>();

    /**
     * Holds mLogSettings for every static entry point, so settings stored by init apply to all
     * later calls.
     */
    private static final Logger INSTANCE = new Logger();
    /**
     * 日志配置参数
     */
    private LogSettings mLogSettings;

    /**
     * Returns "-" plus the text, or "" when it is null or empty, so a missing part adds no stray
     * dash; e.g. "prod" gives "-prod".
     */
    private String appendTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        return "-" + tag;
    }

    /**
     * Later calls for className that pass no module tag use moduleTag; registering the same class
     * again replaces the earlier value.
     */
    public static void classAddModuleTag(final String className, final String moduleTag) {
        CLASS_MODULE_TAG_MAP.put(className, moduleTag);
    }

    public static void d(final String className, final Object msg) {
        INSTANCE.printLog(Level.DEBUG, null, className, msg, null);
    }

    public static void d(final String moduleTag, final String className, final Object msg) {
        INSTANCE.printLog(Level.DEBUG, moduleTag, className, msg, null);
    }

    public static void e(final String className, final Object msg) {
        INSTANCE.printLog(Level.ERROR, null, className, msg, null);
    }

    public static void e(final String className, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.ERROR, null, className, msg, throwable);

    }

    public static void e(final String moduleTag, final String className, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.ERROR, moduleTag, className, msg, throwable);
    }

    public static void e(final String moduleTag, final String className, final String msg) {
        INSTANCE.printLog(Level.ERROR, moduleTag, className, msg, null);
    }

    /**
     * No msg is passed, so message() starts the text with "null" followed by a newline and the
     * throwable's message.
     */
    public static void e(final String className, final Throwable throwable) {
        INSTANCE.printLog(Level.ERROR, null, className, null, throwable);
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * 根据级别名称获取级别枚举
     *
     * @param levelName 级别名称
     * @return 级别枚举
     */
    public static Level getLevelByName(final String levelName) {
        // A null or empty name, and any name that does not exactly equal a level's getName() (so
        // "Debug" fails), both yield INFO.
        if (TextUtils.isEmpty(levelName)) {
            return Level.INFO;
        }
        for (final Level mLevel : Level.values()) {
            if (levelName.equals(mLevel.getName())) {
                return mLevel;
            }
        }

        return Level.INFO;
    }

    public static void i(final String className, final Object msg) {
        INSTANCE.printLog(Level.INFO, null, className, msg, null);
    }

    public static void i(final String className, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.INFO, null, className, msg, throwable);
    }

    public static void i(final String moduleTag, final String className, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.INFO, moduleTag, className, msg, throwable);
    }

    public static void i(final String moduleTag, final String className, final String msg) {
        INSTANCE.printLog(Level.INFO, moduleTag, className, msg, null);
    }

    /**
     * Printers already in the list, including the built-in LogcatPrinter, are initialized again
     * with the new settings, not only the newly added ones.
     */
    public static void init(final LogSettings logSettings, Printer... printers) {
        INSTANCE.mLogSettings = logSettings;
        Collections.addAll(PRINTER_LIST, printers);
        for (Printer printer : PRINTER_LIST) {
            printer.initPrinter(logSettings);
        }

    }

    /**
     * True only when init has run and the configured level has the same value as DEBUG.
     */
    public static boolean isSupportDebug() {
        if (INSTANCE.mLogSettings == null) {
            return false;
        }
        return INSTANCE.mLogSettings.getLevel().getValue() == Level.DEBUG.getValue();
    }

    /**
     * Appends msg as StringBuilder renders an Object, then, if a throwable is given, a newline and
     * its getMessage(); the stack trace is not included.
     */
    private String message(final Object msg, final Throwable throwable) {
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        if (null != throwable) {
            builder.append('\n');
            builder.append((throwable).getMessage());
        }

        return builder.toString();
    }

    /**
     * Tag and message are rebuilt for each printer and passed with the same level; any filtering
     * by level is left to the printer.
     */
    private void printLog(final Level level, final String moduleTag, final String className, final Object msg,
                          final Throwable throwable) {
        for (Printer printer: PRINTER_LIST) {
            printer.logPrint(level, tag(moduleTag, className), message(msg, throwable));
        }
    }

    /**
     * Builds prefix, "-"version, "-"env and build time (no dash) from the settings, then "-"module
     * and "-"class, with an explicit moduleTag winning over the map. E.g. prefix "P", version
     * "v1", env "test", build time "B7", no module tag, className "Foo" registered as "net" gives
     * "P-v1-testB7-net-Foo".
     */
    private String tag(final String moduleTag, final String className) {
        StringBuilder builder = new StringBuilder();
        if (mLogSettings != null) {
            builder.append(mLogSettings.getPrefix());
            builder.append(appendTag(mLogSettings.getVersionName()));
            builder.append(appendTag(mLogSettings.getServiceEnv()));
            builder.append(mLogSettings.getBuildTime());
        }
        String tagName;
        // If className is not registered the map returns null, and if both names are empty tagName
        // stays empty; in either case appendTag adds nothing.
        if (TextUtils.isEmpty(moduleTag)) {
            if (!TextUtils.isEmpty(className)) {
                tagName = CLASS_MODULE_TAG_MAP.get(className);
            } else {
                tagName = moduleTag;
            }
        } else {
            tagName = moduleTag;
        }
        builder.append(appendTag(tagName));
        builder.append(appendTag(className));

        return builder.toString();
    }

    public static void w(final String moduleTag, final Object msg) {
        INSTANCE.printLog(Level.WARN, null, moduleTag, msg, null);
    }

    public static void w(final String moduleTag, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.WARN, null, moduleTag, msg, throwable);
    }

    public static void w(final String moduleTag, final String className, final Object msg, final Throwable throwable) {
        INSTANCE.printLog(Level.WARN, moduleTag, className, msg, throwable);
    }

    public static void w(final String moduleTag, final String className, final String msg) {
        INSTANCE.printLog(Level.WARN, moduleTag, className, msg, null);
    }

    public static void w(final String className, final Throwable throwable) {
        INSTANCE.printLog(Level.WARN, null, className, null, throwable);
    }

    /**
     * Null until init has been called.
     */
    public LogSettings getLogSettings() {
        return mLogSettings;
    }

}
