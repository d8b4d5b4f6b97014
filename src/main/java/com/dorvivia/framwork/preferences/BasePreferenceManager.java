/*
 * Process-wide singleton over the app's default SharedPreferences, with plain typed reads and
 * writes where each write applies asynchronously. It also records which permissions have been
 * requested: setPermissionStatus stores true under a key and getPermissionStatus reads it,
 * defaulting to false.
 */
package com.dorvivia.framwork.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import java.util.Set;

public class BasePreferenceManager {
    private static final String TAG = "BasePreferenceManager";
    private final SharedPreferences mSharedPreferences;
    /**
     * volatile ensures that another thread passing the unlocked first check in getInstance sees a
     * fully built instance.
     */
    private static volatile BasePreferenceManager sPrefs;

    /**
     * Double-checked locking means only the first call creates the instance, so the context passed
     * on any later call is ignored. The constructor keeps only the preferences object, not the
     * context.
     */
    public static BasePreferenceManager getInstance(@NonNull Context context) {
        if (sPrefs == null) {
            synchronized (BasePreferenceManager.class) {
                if (sPrefs == null) {
                    sPrefs = new BasePreferenceManager(context);
                }
            }
        }
        return sPrefs;
    }

    private BasePreferenceManager(Context context) {
        this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * False for a key never written. setPermissionStatus only ever writes true, so once stored
     * this stays true.
     */
    public boolean getPermissionStatus(String key) {
        return readBoolean(key, false);
    }

    /**
     * Unlike BaseSpManager, these reads catch nothing, so reading a key stored with another type
     * throws a ClassCastException.
     */
    public boolean readBoolean(String key, boolean defaultVal) {
        return this.mSharedPreferences.getBoolean(key, defaultVal);
    }

    public float readFloat(String key, float defaultVal) {
        return this.mSharedPreferences.getFloat(key, defaultVal);
    }

    public int readInt(String key, int defaultVal) {
        return this.mSharedPreferences.getInt(key, defaultVal);
    }

    public long readLong(String key, long defaultVal) {
        return this.mSharedPreferences.getLong(key, defaultVal);
    }

    public Set readSet(String key, Set<String> defaultVal) {
        return this.mSharedPreferences.getStringSet(key, defaultVal);
    }

    /**
     * A null default is replaced by an empty string, so a missing key reads as "" rather than
     * null.
     */
    public String readString(String key, String defaultVal) {
        if (defaultVal == null) {
            defaultVal = "";
        }
        return this.mSharedPreferences.getString(key, defaultVal);
    }

    public void setPermissionStatus(String permission) {
        writeBoolean(permission, true);
    }

    public void writeBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void writeFloat(String key, float value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void writeInt(String key, int value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void writeLong(String key, long value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void writeString(String key, String value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void writeStringSet(String key, Set value) {
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }
}
