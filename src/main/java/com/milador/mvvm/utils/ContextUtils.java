/*
 * Holds the process-wide application Context and its files directory in static fields, set once at
 * startup through initApplicationContext and read by the static getters. The default
 * SharedPreferences are created lazily from that stored context the first time they are requested,
 * so the context has to be initialised before then. A test entry point swaps the context without
 * the single-assignment check and rebuilds the preferences.
 */
package com.milador.mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorvivia.base.utils.StrictModeContext;

import java.io.File;

public class ContextUtils {
    private static final String TAG = "ContextUtils";

    private static Context sApplicationContext;

    private static File sFilesDir;

    /**
     * Class initialisation runs on the first getAppSharedPreferences call and reads
     * sApplicationContext at that moment; later context changes do not reach it unless the test
     * path reassigns it.
     */
    private static class Holder {
        private static SharedPreferences sSharedPreferences = fetchAppSharedPreferences();
    }

    private static SharedPreferences fetchAppSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(sApplicationContext);
    }

    public static SharedPreferences getAppSharedPreferences() {
        return ContextUtils.Holder.sSharedPreferences;
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static File getFilesDir() {
        return sFilesDir;
    }

    public static String getFilesDirPath() {
        File file = getFilesDir();
        // Empty string when initApplicationContext has not stored a files directory yet.
        return file != null ? file.getPath() : "";
    }

    public static void initApplicationContext(Context context) {
        // Repeating the call with the same context is allowed and re-reads the files dir; a
        // different context after the first throws.
        if (sApplicationContext == null || sApplicationContext == context) {
            initJavaSideApplicationContext(context);

            StrictModeContext ignored = StrictModeContext.allowDiskReads();
            Throwable primary = null;

            // Hand-written form of try-with-resources: if getFilesDir throws, a failure from close
            // is attached as suppressed so the original exception propagates; otherwise close runs
            // normally.
            try {
                sFilesDir = sApplicationContext.getFilesDir();
            } catch (Throwable e) {
                primary = e;
                throw e;
            } finally {
                if (ignored != null) {
                    if (primary != null) {
                        try {
                            ignored.close();
                        } catch (Throwable suppressed) {
                            primary.addSuppressed(suppressed);
                        }
                    } else {
                        ignored.close();
                    }
                }

            }
        } else {
            throw new RuntimeException("Attempting to set multiple global application contexts.");
        }
    }

    public static void initApplicationContextForTests(Context context) {
        initJavaSideApplicationContext(context);
        ContextUtils.Holder.sSharedPreferences = fetchAppSharedPreferences();
    }

    private static void initJavaSideApplicationContext(Context context) {
        if (context == null) {
            throw new RuntimeException("Global application context cannot be set to null.");
        } else {
            sApplicationContext = context;
        }
    }
}
