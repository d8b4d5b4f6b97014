/*
 * Moves one named SharedPreferences file into device-protected storage on Android N and later,
 * then returns the context through which that file should be read.
 */
package com.dorvivia.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.dorvivia.base.log.Logger;

public class DEUtils {
    @TargetApi(Build.VERSION_CODES.N)
    public static Context migrateSharedPrefDataToDE(Context ctx, String sp) {
        if (SysUtils.isNOrLater()) {
            Context newContext = ctx.createDeviceProtectedStorageContext();

            if (!newContext.moveSharedPreferencesFrom(ctx, sp)) {
                Logger.e("ContentValues", "failed to migrate shared pref:" + sp);
            }

            // The device-protected context is returned even when the move fails; below N the
            // original ctx comes back unchanged.
            ctx = newContext;
            Logger.i("ContentValues", "in N, migrate ok");
        }
        return ctx;
    }
}
