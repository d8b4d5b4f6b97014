/*
 * Keeps a single process-wide TelephonyManager call-state listener alive only while callbacks are
 * registered, and passes each state change to every registered callback. get builds the instance
 * lazily with double-checked locking. addStateCallback and removeStateCallback are synchronized,
 * so the listener is installed and removed under one lock. Callbacks sit in a copy-on-write list,
 * so the listener can iterate while others add or remove.
 */
package com.milador.smart.tablet.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.milador.smart.tablet.log.Logcat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 系统电话状态监听：有回调注册时监听TelephonyManager的通话状态，并分发给所有回调。
 * 用于视频通话中来电/挂断时暂停、恢复音视频传输。
 */
public class PhoneStateManager {
    private static final String TAG = "PhoneStateManager";

    /**
     * Declared volatile so a thread that skips the lock in get sees a fully built instance.
     */
    private static volatile PhoneStateManager INSTANCE;

    private final TelephonyManager telephonyManager;
    private final List<PhoneStateCallback> stateCallbacks = new CopyOnWriteArrayList<>();
    private PhoneStateListener phoneStateListener;

    private PhoneStateManager(Context context) {
        // Uses the application context so the singleton holds no Activity. The service can be
        // null, which addStateCallback checks before listening.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Only the context from the first call builds the instance; later contexts are ignored.
     */
    public static PhoneStateManager get(Context context) {
        if (INSTANCE == null) {
            synchronized (PhoneStateManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PhoneStateManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 注册回调，第一个回调注册时开始监听
     */
    public synchronized void addStateCallback(PhoneStateCallback callback) {
        // Null and duplicate callbacks are ignored, so each callback receives each event once.
        if (callback == null || stateCallbacks.contains(callback)) {
            return;
        }
        stateCallbacks.add(callback);
        // Only the first registration installs a listener, or the next registration after a failed
        // listen.
        if (phoneStateListener == null && telephonyManager != null) {
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    for (PhoneStateCallback stateCallback : stateCallbacks) {
                        stateCallback.onCallStateChanged(state, phoneNumber);
                    }
                }
            };
            try {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                Logcat.e(TAG, "listen call state failed: " + e.getMessage());
                // Resetting to null lets a later addStateCallback retry. Callbacks stay registered
                // but receive nothing until a listen succeeds.
                phoneStateListener = null;
            }
        }
    }

    /**
     * 移除回调，最后一个回调移除时停止监听
     */
    public synchronized void removeStateCallback(PhoneStateCallback callback) {
        // Removing an unknown callback changes nothing. The listener stops only when the list
        // becomes empty.
        stateCallbacks.remove(callback);
        if (stateCallbacks.isEmpty() && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
        }
    }

    /**
     * 电话状态回调
     */
    public interface PhoneStateCallback {
        /**
         * @param state          {@link TelephonyManager#CALL_STATE_IDLE}、{@link TelephonyManager#CALL_STATE_RINGING}、
         *                       {@link TelephonyManager#CALL_STATE_OFFHOOK}
         * @param incomingNumber 来电号码
         */
        void onCallStateChanged(int state, String incomingNumber);
    }
}
