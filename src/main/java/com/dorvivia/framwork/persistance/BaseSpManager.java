/*
 * Wraps one named SharedPreferences file with typed getters that catch read exceptions, log them
 * and fall back to the caller's default. Putters come in two flavours: plain ones that apply
 * asynchronously, and Sync ones that commit and report success. Lists are stored as one JSON array
 * string per key, written with Gson by putListData and read back element by element by
 * getListData. The constructor opens the file once, and every method works on that same instance,
 * which subclasses can also reach through the protected field.
 */
package com.dorvivia.framwork.persistance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvivia.base.log.Logger;
import com.dorvivia.base.utils.DEUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BaseSpManager {

    private static final String TAG = "BaseSpManager";

    protected SharedPreferences sharedPreferences = null;

    public BaseSpManager(Context context, String name) {
        this(context, name, false);
    }

    /**
     * When deMigratable is true, DEUtils.migrateSharedPrefDataToDE runs first, and the context it
     * returns replaces the application context for opening the file. Only subclasses can ask for
     * this; the public constructor passes false.
     */
    protected BaseSpManager(Context context, String name, boolean deMigratable) {
        Context appContext = context.getApplicationContext();
        if (deMigratable) {
            appContext = DEUtils.migrateSharedPrefDataToDE(appContext, name);
        }
        this.sharedPreferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void clearAll() {
        this.sharedPreferences.edit().clear().apply();
    }

    /**
     * Same as clearAll, but commits on the calling thread and returns whether the write to disk
     * succeeded.
     */
    public boolean clearAllSync() {
        return this.sharedPreferences.edit().clear().commit();
    }

    public boolean contains(String key) {
        try {
            return this.sharedPreferences.contains(key);
        } catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when judge contains");

        return false;
    }

    /**
     * Every getter follows this pattern. A ClassCastException (for example, asking getBoolean for
     * a key stored as an int) or any other exception is caught. The log line after the catch is
     * reached only when the read threw, and the default is returned instead.
     */
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return this.sharedPreferences.getBoolean(key, defValue);
        } catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get boolean key");

        return defValue;
    }

    public int getInt(String key, int defValue) {
        try {
            return this.sharedPreferences.getInt(key, defValue);
        } catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get int key");

        return defValue;
    }

    /**
     * Returns an empty list when the key is missing or holds an empty string. Otherwise it returns
     * the clazz objects decoded one JSON element at a time, or null when parsing fails. For
     * example, a stored value of [{"id":1},{"id":2}] yields two objects, while a stored {} is not
     * an array, throws, and ends on the failure path.
     */
    public <T> List<T> getListData(String key, Class<T> clazz) {
        List<T> datalist = new ArrayList();
        String strJson = getString(key, "");
        try {
            if ((strJson.equals("")) || (strJson.length() <= 0)) {
                return datalist;
            }
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();

            Iterator iterator = array.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = (JsonElement)iterator.next();
                T data = gson.fromJson(jsonElement, clazz);
                datalist.add(data);
            }
            return datalist;
        }
        catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get list data");

        // The unreadable value is deleted, so the next call finds nothing and returns an empty
        // list. This call binds to the single-key remove overload.
        remove(key);
        return null;
    }

    public long getLong(String key, long defValue) {
        try {
            return this.sharedPreferences.getLong(key, defValue);
        } catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get long key");

        return defValue;
    }

    public String getString(String key, String defValue) {
        try {
            return this.sharedPreferences.getString(key, defValue);
        } catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get String key");

        return defValue;
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        try {
            return this.sharedPreferences.getStringSet(key, defValue);
        }
        catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when get StringSet key");

        return defValue;
    }

    /**
     * Plain putters apply: the in-memory value changes at once and the disk write happens later,
     * so no failure is reported. The matching Sync methods commit on the calling thread and return
     * the result.
     */
    public void putBoolean(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @SuppressLint({"ApplySharedPref"})
    public boolean putBooleanSync(String key, boolean value) {
        return this.sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        this.sharedPreferences.edit().putInt(key, value).apply();
    }

    @SuppressLint({"ApplySharedPref"})
    public boolean putIntSync(String key, int value) {
        return this.sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * A null or empty list returns false and leaves the stored value untouched, so an empty list
     * cannot be written through this method. Otherwise the whole list becomes one JSON array
     * string, written with the asynchronous putString, so true means serialised and queued rather
     * than written to disk.
     */
    public <T> boolean putListData(String key, List<T> data) {
        if ((data == null) || (data.isEmpty())) {
            Logger.e("BaseSpManager", "input is null when put list data");

            return false;
        }
        ((Object)data.get(0)).getClass().getSimpleName();
        try {
            Gson gson = new Gson();
            String strJson = gson.toJson(data);
            putString(key, strJson);
            return true;
        }
        catch (Exception e) {}
        Logger.e("BaseSpManager", "catch Exception when put list data");

        return false;
    }

    public void putLong(String key, long value) {
        this.sharedPreferences.edit().putLong(key, value).apply();
    }

    @SuppressLint({"ApplySharedPref"})
    public boolean putLongSync(String key, long value) {
        return this.sharedPreferences.edit().putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        this.sharedPreferences.edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> values) {
        this.sharedPreferences.edit().putStringSet(key, values).apply();
    }

    public boolean putStringSetSync(String key, Set<String> values) {
        return this.sharedPreferences.edit().putStringSet(key, values).commit();
    }

    @SuppressLint({"ApplySharedPref"})
    public boolean putStringSync(String key, String value) {
        return this.sharedPreferences.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        this.sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Removes every key through one editor and one apply, and returns false only for a null or
     * empty array. A call with exactly one string argument binds to remove(String) instead.
     */
    public boolean remove(String... keyList) {
        if ((keyList == null) || (keyList.length == 0)) {
            return false;
        }
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        for (String key : keyList) {
            editor.remove(key);
        }
        editor.apply();
        return true;
    }
}
