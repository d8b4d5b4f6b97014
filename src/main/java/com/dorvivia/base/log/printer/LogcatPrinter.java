/*
 * Writes log lines to Android logcat, dropping any whose level value is below the level taken from
 * LogSettings in initPrinter. Until initPrinter runs, no limit is set and every line is printed.
 */
package com.dorvivia.base.log.printer;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.setting.Level;
import com.dorvivia.base.log.setting.LogSettings;

import java.util.HashMap;
import java.util.Map;

public class LogcatPrinter implements Printer {
    /**
     * Maps each Level to the matching android.util.Log priority passed to Log.println.
     */
    private static final Map<Level, Integer> LEVEL_PRIORITY_MAP = new HashMap<Level, Integer>() {
        private static final long serialVersionUID = -4580553891604521798L;

        {
            put(Level.DEBUG, Log.DEBUG);
            put(Level.INFO, Log.INFO);
            put(Level.WARN, Log.WARN);
            put(Level.ERROR, Log.ERROR);
        }
    };

    /**
     * 打印上限等级
     */
    private Level mLimitLevel;

    private int getPriority(final Level level) {
        if (LEVEL_PRIORITY_MAP.containsKey(level)) {
            return LEVEL_PRIORITY_MAP.get(level);
        } else {
            return Log.DEBUG;
        }
    }

    /**
     * Lets through levels whose value is at least the limit's; e.g. with limit WARN (2), INFO (1)
     * is dropped and ERROR (3) is printed.
     */
    private boolean isLevelEnable(final Level limitLevel, final Level level) {
        if (null == limitLevel) {
            return true;
        }
        if (level.getValue() < limitLevel.getValue()) {
            return false;
        }

        return true;
    }

    @Override
    public void initPrinter(@NonNull LogSettings logSettings) {
        mLimitLevel = logSettings.getLevel();
    }

    @Override
    public void logPrint(Level level, String tag, String msg) {
        if (isLevelEnable(mLimitLevel, level)) {
            Log.println(getPriority(level), tag, msg);
        }
    }
}
