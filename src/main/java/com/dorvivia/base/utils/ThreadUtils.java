/*
 * Runs work on the main thread, either immediately when the caller is already on it or by posting
 * it to a handler on the main looper.
 */
package com.dorvivia.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行工具
 */
public abstract class ThreadUtils {

    /**
     * Bound to the main looper when the class loads, so every post from any thread runs on the
     * main thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：当前是主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this method returns, whereas posting would
        // delay it to a later loop pass.
        if (isMainThread()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    /**
     * 投递到主线程执行
     */
    public static void postOnUiThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    /**
     * 延时投递到主线程执行
     */
    public static void postOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }
}
