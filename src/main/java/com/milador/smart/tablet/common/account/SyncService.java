/*
 * Hosts a sync adapter whose sync does nothing but log. onCreate builds the adapter once, and
 * onBind returns its binder, through which the sync framework calls onPerformSync on the adapter's
 * own worker thread.
 */
package com.milador.smart.tablet.common.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import com.milador.smart.tablet.log.Logcat;

/**
 * 同步服务：系统定期同步账号时绑定此服务，从而拉起应用进程。同步本身不做任何事。
 */
public class SyncService extends Service {
    private static final String TAG = "SyncService";

    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context keeps the adapter from holding a reference to this Service.
        syncAdapter = new SyncAdapter(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    /**
     * 空的同步适配器
     */
    static class SyncAdapter extends AbstractThreadedSyncAdapter {

        SyncAdapter(Context context) {
            super(context, true);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                                  SyncResult syncResult) {
            // syncResult is left untouched, so no error is ever reported back.
            Logcat.d(TAG, "onPerformSync");
        }
    }
}
