/*
 * Schedules LoadSir state switches on the main thread after a delay of one second, unless a delay
 * is given. The overloads without a delay forward to the timed ones with DELAY_TIME.
 */
package com.milador.smart.tablet.utils;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

public class PostUtil {

    /**
     * Delay of callback.
     */
    private static final int DELAY_TIME = 1000;

    public static void postCallbackDelayed(final LoadService loadService,
                                           final Class<? extends Callback> clazz) {
        postCallbackDelayed(loadService, clazz, DELAY_TIME);
    }

    public static void postCallbackDelayed(final LoadService loadService,
                                           final Class<? extends Callback> clazz, final long delayMillis) {
        // Each call makes a new Handler bound to the main Looper, so the callback view switch runs
        // on the UI thread whichever thread posts it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showCallback(clazz);
            }
        }, delayMillis);
    }

    public static void postSuccessDelayed(final LoadService loadService) {
        postSuccessDelayed(loadService, DELAY_TIME);
    }

    public static void postSuccessDelayed(final LoadService loadService, final long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows the content that the LoadService wraps, replacing any callback view shown
                // earlier.
                loadService.showSuccess();
            }
        }, delayMillis);
    }
}
