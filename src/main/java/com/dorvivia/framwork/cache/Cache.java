/*
 * Keeps one value of type T in memory, mirrored into a StoreManager as a JSON data string plus
 * lastUpdate and refreshInterval longs, and reloads it from there at construction. Reads through
 * get, getAsync or getCache return the in-memory value while it is non-null and younger than
 * validInterval; otherwise get and getAsync start a fetch. Every fetch goes through
 * getWithoutCache, which runs the subclass's fetchData on the executor and hands one pending
 * Promise to all callers until it finishes. A non-null fetch result stamps lastUpdate and is
 * persisted. update fetches only when the value is invalid or older than refreshInterval.
 */
package com.dorvivia.framwork.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.base.concurrent.Promise;
import com.dorvivia.base.concurrent.ThreadExecutor;
import com.dorvivia.base.log.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * 本地缓存抽象类
 *
 * @param <T> 缓存的类
 */
public abstract class Cache<T> {
    private static final String TAG = "Cache";

    /**
     * Serializes T for the store and parses it back with getDataType, a Type that can carry
     * generic element types.
     */
    private final Gson mGson = new Gson();

    /**
     * Backend for the three keys data, lastUpdate and refreshInterval; invalidate calls clear to
     * drop them all.
     */
    protected interface StoreManager {
        @Nullable
        String getString(@NonNull String key, @Nullable String defaultValue);

        void putString(@NonNull String key, @Nullable String value);

        long getLong(@NonNull String key, long defaultValue);

        void putLong(@NonNull String key, long value);

        void clear();
    }

    /**
     * Default backend when none is given: writes are dropped and reads return the default, so the
     * cache lives only in memory and starts empty after each construction.
     */
    private static class EmptyManager implements StoreManager {
        @Override
        public String getString(@NonNull String key, @Nullable String defaultValue) {
            return defaultValue;
        }

        @Override
        public void putString(@NonNull String key, @Nullable String value) {
        }

        @Override
        public long getLong(@NonNull String key, long defaultValue) {
            return defaultValue;
        }

        @Override
        public void putLong(@NonNull String key, long value) {
        }

        @Override
        public void clear() {
        }
    }

    /**
     * In-memory state, read and written by Cache while holding this instance's monitor; Cache
     * persists each field under its own store key.
     */
    private static class CacheData<U> {
        // 最后刷新时间
        @SerializedName("lastUpdate")
        private long lastUpdate = 0;
        // 刷新间隔
        @SerializedName("refreshInterval")
        private long refreshInterval;
        // 过期间隔
        @SerializedName("validInterval")
        private final long validInterval;
        // 数据
        @SerializedName("data")
        private U data;

        public CacheData(long interval) {
            validInterval = interval;
        }

        /**
         * Leaves both intervals untouched; afterwards isValid is false because data is null, and
         * needRefresh is true because lastUpdate is 0.
         */
        public void invalidate() {
            data = null;
            lastUpdate = 0;
        }

        public boolean isValid() {
            long current = System.currentTimeMillis();

            if (data == null) {
                return false;
            }

            // A negative validInterval disables expiry. Example: with validInterval 60000 and
            // lastUpdate 10 minutes ago, 600000 > 60000, so the value is stale even though data is
            // present.
            if (validInterval >= 0 && current - lastUpdate > validInterval) {
                Logger.i(TAG, "invalid validInterval");
                return false;
            }

            return true;
        }
    }

    /**
     * Also serves as the monitor for every read and write of the cache state.
     */
    private final CacheData<T> cachedData;

    private final ThreadExecutor executor;

    // 互斥更新
    private volatile boolean isUpdating = false;

    /**
     * Guards isUpdating and updatingPromise so only one fetch is in flight; it is separate from
     * the cachedData monitor, so starting a fetch does not take the data lock.
     */
    private final Object updatingLock = new Object();

    /**
     * Promise of the fetch in flight, handed out again to any caller that arrives while isUpdating
     * is true.
     */
    private Promise<T> updatingPromise = null;

    private final StoreManager storeManager;

    /*
     * 新建缓存
     *
     * @param ctx 上下文
     * @param tasks 异步队列
     * @param key 缓存 key
     * @param validInterval 缓存有效期间隔，毫秒(ms)
     * @param refreshInterval 默认刷新时间间隔，毫秒(ms)
     */
    public Cache(@NonNull Context ctx, @NonNull ThreadExecutor tasks, String key,
                 long validInterval, long refreshInterval) {
        this(ctx, tasks, key, validInterval, refreshInterval, new EmptyManager());
    }

    public Cache(@NonNull Context ctx, @NonNull ThreadExecutor tasks, String key,
                 long validInterval, long refreshInterval, StoreManager storeManager) {
        this.storeManager = storeManager;
        this.cachedData = new CacheData<>(validInterval);
        executor = tasks;

        // load runs inside the superclass constructor, so the subclass's getDescription and
        // getDataType are called before the subclass's own field initialisers have run.
        load(refreshInterval);
    }

    private void load(long refreshInterval) {
        Logger.i(TAG, "load | " + getDescription());

        synchronized (cachedData) {
            cachedData.lastUpdate = storeManager.getLong("lastUpdate", 0);
            // A stored refreshInterval, written by setRefreshInterval, overrides the constructor
            // argument; a missing lastUpdate defaults to 0, which needRefresh treats as never
            // updated.
            cachedData.refreshInterval = storeManager.getLong("refreshInterval", refreshInterval);

            String json = storeManager.getString("data", null);

            // With no stored JSON, data stays null, so the first read is invalid and triggers a
            // fetch.
            if (json == null) {
                return;
            }

            try {
                cachedData.data = mGson.fromJson(json, getDataType());
                Logger.i(TAG, "load " + cachedData.lastUpdate + " | " + getDescription());
            } catch (JsonParseException e) {
                // Unparseable JSON is logged and data stays null, so the value is refetched rather
                // than failing construction.
                Logger.e(TAG, "Cast exception: " + e.getMessage());
            }
        }
    }

    private boolean needRefresh() {
        Logger.i(TAG, "needRefresh() | " + getDescription());
        synchronized (cachedData) {
            // Checked first, so a lastUpdate of 0 from forceUpdate or invalidate forces a refresh
            // even when refreshInterval is negative.
            if (cachedData.lastUpdate <= 0) {
                return true;
            }

            if (cachedData.refreshInterval < 0) { // 忽略刷新时间
                return false;
            }

            long current = System.currentTimeMillis();
            // Example: with refreshInterval 300000 and an update 6 minutes ago, 360000 > 300000,
            // so a refresh is due; an age of exactly 300000 is not.
            if (current - cachedData.lastUpdate > cachedData.refreshInterval) {
                Logger.i(TAG, "refresh is needed | " + getDescription());
                return true;
            }
            return false;
        }
    }

    private void updateCache(T results) {
        Logger.i(TAG, "updateCache, data is empty? | " + (results == null) + " | " + getDescription());

        synchronized (cachedData) {
            // A null fetch result leaves the old value and timestamp in place, so the previous
            // data keeps being served while still valid.
            if (results != null) {
                cachedData.lastUpdate = System.currentTimeMillis();
                cachedData.data = results;

                storeManager.putLong("lastUpdate", cachedData.lastUpdate);
                storeManager.putString("data", mGson.toJson(cachedData.data));
            }
        }
    }

    protected boolean isCacheValid() {
        Logger.i(TAG, "isValid() | " + getDescription());

        synchronized (cachedData) {
            return cachedData.isValid();
        }
    }

    protected abstract Type getDataType();

    protected abstract T fetchData();

    protected abstract String getDescription();

    /**
     * 强制刷新数据
     */
    public void forceUpdate() {
        Logger.i(TAG, "forceUpdate() | " + getDescription());
        // Zeroing lastUpdate makes needRefresh true, so update always goes on to fetch; with a
        // non-negative validInterval it also makes the current value count as expired until the
        // fetch stores a new one.
        setLastUpdated(0);
        update();
    }

    /**
     * 获取缓存数据
     *
     * @return Pojo数据
     */
    public T get() {
        Logger.i(TAG, "get() | " + getDescription());

        // isCacheValid takes the same monitor again, which Java's reentrant locking allows;
        // holding it across the check and the read keeps the two consistent.
        synchronized (cachedData) {
            if (isCacheValid()) {
                return cachedData.data;
            }
        }

        Logger.i(TAG, "cached data invalid | " + getDescription());

        // Invalid anyway!
        Promise.Result<T> r = getWithoutCache().result();
        // A null result or a code other than 0 makes get return null instead of throwing.
        if (r != null && r.getCode() == 0) {
            return r.getResult();
        }

        return null;
    }

    /**
     * 异步获取缓存数据
     *
     * @return Future
     */
    public Promise<T> getAsync() {
        Logger.i(TAG, "getAsync() | " + getDescription());

        synchronized (cachedData) {
            if (isCacheValid()) {
                // A valid value is returned through Promise.success without scheduling a fetch.
                return Promise.success(cachedData.data);
            }
        }

        Logger.i(TAG, "cached data invalid | " + getDescription());

        return getWithoutCache();
    }

    /**
     * 获取缓存数据(无ui阻塞)
     */
    public T getCache() {
        synchronized (cachedData) {
            // Never starts a fetch: an invalid or expired value yields null.
            return isCacheValid() ? cachedData.data : null;
        }
    }

    /**
     * 获取最后刷新时间
     *
     * @return 时间戳
     */
    public long getLastUpdate() {
        return cachedData.lastUpdate;
    }

    /**
     * 强制刷新，忽略缓存数据(异步方式)
     *
     * @return Future
     */
    public Promise<T> getWithoutCache() {
        Logger.d(TAG, "getWithoutCache | " + getDescription());

        synchronized (updatingLock) {
            // While a fetch runs, every caller gets the same promise; once the task clears
            // isUpdating, the next call starts a new fetch even though updatingPromise is still
            // set.
            if (isUpdating && updatingPromise != null) {
                Logger.i(TAG, "getWithoutCache not executed, for there is a executing task | " + getDescription());
                return updatingPromise;
            }

            // 标记正在更新数据
            isUpdating = true;

            // isUpdating is set before the task is submitted, so a caller entering the lock right
            // after sees a fetch in progress; clearing it in finally means an exception from
            // fetchData or updateCache does not block later fetches.
            updatingPromise = Promise.supplyAsync(() -> {
                T result;
                try {
                    result = fetchData();

                    // The cache is written before the task returns its result, so the stored value
                    // is already in place when the promise yields it.
                    updateCache(result);
                } finally {
                    synchronized (updatingLock) {
                        isUpdating = false;
                    }
                }

                synchronized (updatingLock) {
                    return result;
                }
            }, executor);

            return updatingPromise;
        }
    }

    /**
     * 立刻失效数据
     */
    public void invalidate() {
        Logger.i(TAG, "invalidate() | " + getDescription());

        synchronized (cachedData) {
            // Clears the whole store, so a stored refreshInterval is lost and the next
            // construction falls back to the constructor's value; the in-memory refreshInterval is
            // kept.
            cachedData.invalidate();

            storeManager.clear();
        }
    }

    /**
     * 标记刷新时间
     *
     * @param last 时间戳
     */
    public void setLastUpdated(long last) {
        Logger.i(TAG, "setLastUpdated " + last + " | " + getDescription());

        synchronized (cachedData) {
            cachedData.lastUpdate = last;

            // Persisted so it survives a reload; a value of 0 or less makes needRefresh report a
            // refresh as due.
            storeManager.putLong("lastUpdate", cachedData.lastUpdate);
        }
    }

    public void setRefreshInterval(long refreshInterval) {
        Logger.i(TAG, "setRefreshInterval " + refreshInterval + " | " + getDescription());

        synchronized (cachedData) {
            // A negative value turns off time-based refreshes, though needRefresh still refreshes
            // when lastUpdate is 0 or less.
            cachedData.refreshInterval = refreshInterval;

            storeManager.putLong("refreshInterval", cachedData.refreshInterval);
        }
    }

    /**
     * 缓存无效或需要刷新时，异步更新数据
     */
    public void update() {
        Logger.d(TAG, "update " + getDescription());

        // Returns without scheduling anything unless the value is missing, expired or older than
        // refreshInterval. The promise from getWithoutCache is ignored, so the result reaches
        // callers only through the cache.
        if (isCacheValid() && !needRefresh()) {
            return;
        }

        Logger.i(TAG, "update: cached data invalid | " + getDescription());

        getWithoutCache();
    }
}
