/*
 * Shows toast messages from any thread while keeping at most one toast in the shared field, since
 * each new one cancels the previous before replacing it. The public methods run the work directly
 * when called on the main thread and otherwise post it to the application's main looper; the Impl
 * methods build the toast through makeToast and then show it. toastMsgMultInstance bypasses the
 * shared field, so its toasts can stack and cancelToast does not reach them.
 */
package com.dorvivia.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvivia.base.log.Logger;

/**
 * ToastUtils
 *
 * toast 工具类
 *
 */
@SuppressLint("ShowToast")
public abstract class ToastUtils {
    private static final String TAG = "ToastUtils";
    /**
     * Last toast built by makeToast; it is replaced rather than reused, and is what cancelToast
     * and the next makeToast cancel.
     */
    private static android.widget.Toast toast=null;

    /**
     * Does nothing before any toast has been made.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Resources.NotFoundException from an unknown msgID is logged here and rethrown to the caller.
     */
    private static void makeToast(@NonNull Context context, int msgID, int duration) {
        try {
            if (toast != null) {
                toast.cancel();
            }
            toast = android.widget.Toast.makeText(context, msgID, duration);
        } catch (android.content.res.Resources.NotFoundException e) {
            Logger.e(TAG, e.getMessage());
            // Rethrowing keeps the caller from calling show() on the old, already cancelled toast
            // still held in the field.
            throw e;
        }
    }

    private static void makeToast(@NonNull Context context, CharSequence msg, int duration) {
        try {
            if (toast != null) {
                toast.cancel();
            }
            toast = android.widget.Toast.makeText(context, msg, duration);
        } catch (android.content.res.Resources.NotFoundException e) {
            // Unlike the resource-ID variant, a failure here is only logged and not rethrown.
            Logger.e(TAG, e.getMessage());
        }
    }

    public static void toastLongMsg(@NonNull final Context context, final int msgID) {
        // On the main thread the toast is shown at once; from any other thread the work is posted,
        // because toasts need a thread with a looper.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            toastLongMsgImpl(context, msgID);
        } else {
            // The application context's main looper is used so the post lands on the UI thread
            // whatever kind of context was passed.
            Handler uiHandler = new Handler(context.getApplicationContext().getMainLooper());
            uiHandler.post(new Runnable() {
                public void run() {
                    toastLongMsgImpl(context, msgID);
                }
            });
        }
    }

    public static void toastLongMsg(@NonNull final Context context, final String msg) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            toastLongMsgImpl(context, msg);
        } else {
            Handler uiHandler = new Handler(context.getApplicationContext().getMainLooper());
            uiHandler.post(new Runnable() {
                public void run() {
                    toastLongMsgImpl(context, msg);
                }
            });
        }
    }

    private static void toastLongMsgImpl(@NonNull Context context, int msgID) {
        try {
            makeToast(context, msgID, android.widget.Toast.LENGTH_LONG);
            // Reached only if makeToast did not throw, so the toast shown is the newly built one.
            toast.show();
        } catch (android.content.res.Resources.NotFoundException e) {
            Logger.e(TAG, e);
        }

    }

    private static void toastLongMsgImpl(@NonNull Context context, String msg) {
        // Null or empty text shows nothing and leaves any current toast visible.
        if (TextUtils.isEmpty(msg)) return;
        makeToast(context, msg, android.widget.Toast.LENGTH_LONG);
        toast.show();
    }

    public static void toastMsgMultInstance(@NonNull final Context context, final int msgID) {
        // Always posts, even from the main thread, so the toast appears after the current message
        // finishes; each call makes a separate short toast with the application context.
        Handler uiHandler = new Handler(context.getApplicationContext().getMainLooper());
        uiHandler.post(new Runnable() {
            public void run() {
                try {
                    android.widget.Toast.makeText(context.getApplicationContext(), msgID, android.widget.Toast.LENGTH_SHORT).show();
                } catch (android.content.res.Resources.NotFoundException e) {
                    Logger.e(TAG, e);
                }
            }
        });
    }


    /**
     * Same dispatch as toastLongMsg, with LENGTH_SHORT.
     */
    public static void toastShortMsg(@NonNull final Context context, final int msgID) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            toastShortMsgImpl(context, msgID);
        } else {
            Handler uiHandler = new Handler(context.getApplicationContext().getMainLooper());
            uiHandler.post(new Runnable() {
                public void run() {
                    toastShortMsgImpl(context, msgID);
                }
            });
        }
    }

    public static void toastShortMsg(@NonNull final Context context, final String msg) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            toastShortMsgImpl(context, msg);
        } else {
            Handler uiHandler = new Handler(context.getApplicationContext().getMainLooper());
            uiHandler.post(new Runnable() {
                public void run() {
                    toastShortMsgImpl(context, msg);
                }
            });
        }

    }

    /**
     * A missing string resource is logged and no toast is shown.
     */
    private static void toastShortMsgImpl(@NonNull Context context, int msgID) {
        try{
            makeToast(context, msgID, android.widget.Toast.LENGTH_SHORT);
            toast.show();
        }catch (android.content.res.Resources.NotFoundException e){
            Logger.e(TAG, e);
        }

    }

    private static void toastShortMsgImpl(@NonNull Context context, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        makeToast(context, msg, android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }

}
