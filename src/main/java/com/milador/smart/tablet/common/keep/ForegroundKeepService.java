/*
 * Runs as a foreground service with a minimal-priority, ongoing notification. onCreate builds the
 * notification, creating its channel first on Android 8 and later, and enters the foreground;
 * later starts only reach onStartCommand. onDestroy leaves the foreground and removes the
 * notification.
 */
package com.milador.smart.tablet.common.keep;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.milador.smart.tablet.log.Logcat;

/**
 * 前台保活服务：以前台服务运行并显示常驻通知，提高应用进程优先级，被系统回收后自动重启。
 */
public class ForegroundKeepService extends Service {
    private static final String TAG = "ForegroundKeepService";

    /**
     * startForeground requires a non-zero notification id.
     */
    private static final int NOTIFICATION_ID = 0x1001;
    private static final String CHANNEL_ID = "foreground_keep";
    private static final String CHANNEL_NAME = "后台运行";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logcat.d(TAG, "onCreate");
        startForeground(NOTIFICATION_ID, createNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logcat.d(TAG, "onStartCommand");
        // After a kill the system may recreate the service and call this with a null intent;
        // intent is never read, so a null one needs no check.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logcat.d(TAG, "onDestroy");
        stopForeground(true);
        super.onDestroy();
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
        // Zero means the application has no icon, and a foreground notification needs a valid
        // small icon, so the platform default is used.
        int icon = getApplicationInfo().icon;
        if (icon == 0) {
            icon = android.R.drawable.sym_def_app_icon;
        }
        // 点击通知回到应用
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Stays null when the package has no launch activity, and tapping the notification then
        // opens nothing.
        PendingIntent contentIntent = null;
        if (launchIntent != null) {
            // Request code 0; newer Android versions require a PendingIntent to state its
            // mutability, here immutable.
            contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("正在运行")
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
    }
}
