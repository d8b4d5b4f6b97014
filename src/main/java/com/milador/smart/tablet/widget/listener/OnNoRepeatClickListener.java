/*
 * Click listener that drops clicks arriving too soon after the last accepted one, and passes the
 * rest to onNoRepeatClick. Each instance keeps its own last-click time unless it was built with
 * globalInterval true, in which case every such instance shares one static timestamp.
 */
package com.milador.smart.tablet.widget.listener;

import android.view.View;

import com.milador.smart.tablet.log.Logcat;

public abstract class OnNoRepeatClickListener implements View.OnClickListener {

    private static final String TAG = "OnNoRepeatClickListener";

    public static final int MIN_CLICK_DELAY_TIME_DEFAULT = 500;

    private long lastClickTime = 0;

    /**
     * Shared by all instances whose globalInterval is true, so a click on one such view blocks the
     * others too.
     */
    private static long globalLastClickTime = 0;

    private final long interval;

    // 是否全局间隔判断
    private boolean globalInterval;

    public OnNoRepeatClickListener() {
        this(MIN_CLICK_DELAY_TIME_DEFAULT);
    }

    /**
     * Interval in milliseconds; globalInterval stays false, so this instance uses its own
     * lastClickTime.
     */
    public OnNoRepeatClickListener(long interval) {
        this.interval = interval;
    }

    /**
     *
     * @param globalInterval  true: 全局统一间隔判断
     */
    public OnNoRepeatClickListener(boolean globalInterval, long interval) {
        this(interval);
        this.globalInterval = globalInterval;
    }

    private static void updateGlobalLastClickTime(long lastClickTime) {
        OnNoRepeatClickListener.globalLastClickTime = lastClickTime;
    }

    @Override
    public void onClick(View v) {
        long lastTime = globalInterval ? globalLastClickTime : lastClickTime;
        long current = System.currentTimeMillis();
        // The comparison is strict. With the default 500, a click 300 ms after the last is
        // dropped, one at exactly 500 is dropped, and one at 600 passes. Math.abs also lets a
        // click through when the clock jumped backwards by more than the interval.
        if (Math.abs(current - lastTime) > interval) {
            if (globalInterval) {
                updateGlobalLastClickTime(current);
            } else {
                lastClickTime = current;
            }
            onNoRepeatClick(v);
        } else {
            Logcat.d(TAG, "You are click too fast!");
        }
    }

    public abstract void onNoRepeatClick(View v);

}
