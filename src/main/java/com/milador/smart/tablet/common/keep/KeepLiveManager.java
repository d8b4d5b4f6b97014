/*
 * Gives each registered activity one screen-off receiver, through a single shared instance.
 * registerKeep registers the receiver on the activity and records it in the map, and on screen off
 * the receiver starts ForegroundKeepService. unRegisterKeep removes and unregisters it; both
 * methods lock the instance while using the map.
 */
package com.milador.smart.tablet.common.keep;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milador.smart.tablet.log.Logcat;

import java.util.HashMap;
import java.util.Map;

/**
 * 保活管理：界面注册后监听熄屏，熄屏时确保前台保活服务在运行；界面销毁时解注册。
 */
public class KeepLiveManager {
    private static final String TAG = "KeepLiveManager";

    /**
     * Holds each registered activity strongly until unRegisterKeep removes it.
     */
    private final Map<Activity, BroadcastReceiver> receivers = new HashMap<>();

    private KeepLiveManager() {
    }

    private static class SingletonHolder {
        private static final KeepLiveManager INSTANCE = new KeepLiveManager();
    }

    public static KeepLiveManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 注册保活，与unRegisterKeep成对调用
     */
    public synchronized void registerKeep(Activity activity) {
        // Null or an already registered activity is ignored, so one activity never gets two
        // receivers.
        if (activity == null || receivers.containsKey(activity)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    Logcat.d(TAG, "screen off, keep foreground service running");
                    startKeepService(context);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen-off broadcasts reach only receivers registered at runtime, like this one.
        activity.registerReceiver(receiver, filter);
        receivers.put(activity, receiver);
    }

    /**
     * 解注册保活
     */
    public synchronized void unRegisterKeep(Activity activity) {
        // remove returns null for an activity that was never registered, null included, so an
        // unpaired call does nothing.
        BroadcastReceiver receiver = receivers.remove(activity);
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    private void startKeepService(Context context) {
        try {
            // Android 8 and later throw IllegalStateException here when the app may not start
            // services from the background.
            context.startService(new Intent(context, ForegroundKeepService.class));
        } catch (IllegalStateException e) {
            Logcat.e(TAG, "start keep service failed: " + e.getMessage());
        }
    }
}
