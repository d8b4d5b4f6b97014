package com.solnovan.P2PCam264;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cameras' local store: the list of cameras removed from the screen (to be taken off the
 * cloud too) and the cameras already synced to the cloud, with the cloud account used for that.
 */
public class DatabaseManager {

    /** 1 while the camera list screen is shown. */
    public static int n_mainActivity_Status = 0;

    private static String loginAccount = "";
    private static String loginPassword = "";

    private final SQLiteOpenHelper helper;

    public DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context, "evacam.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE remove_list (uid TEXT PRIMARY KEY)");
                db.execSQL("CREATE TABLE device_sync (uid TEXT PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static String getLoginAccount() {
        return loginAccount;
    }

    public static String getLoginPassword() {
        return loginPassword;
    }

    /** Takes the camera off the list of removed cameras. */
    public void delete_remove_list(String uid) {
        helper.getWritableDatabase().delete("remove_list", "uid = ?", new String[]{uid});
    }

    /** Whether the camera was synced to the cloud. */
    public boolean isDeviceSyncToCloud(String uid) {
        try (Cursor c = helper.getReadableDatabase().query("device_sync", new String[]{"uid"}, "uid = ?",
                new String[]{uid}, null, null, null)) {
            return c.moveToFirst();
        }
    }
}
