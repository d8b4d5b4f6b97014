/*
 * Backs Cache with a BaseSpManager created from the context and the cache key, in place of the
 * default backend that discards writes. Each StoreManager call is forwarded unchanged to the
 * matching BaseSpManager method, with clear mapped to clearAll.
 */
package com.dorvivia.framwork.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.base.concurrent.ThreadExecutor;
import com.dorvivia.framwork.persistance.BaseSpManager;

public abstract class SpCache<T> extends Cache<T> {
    public SpCache(@NonNull Context ctx, @NonNull ThreadExecutor tasks, String key,
                   long validInterval, long refreshInterval) {
        // The store is built as a constructor argument, before Cache's constructor runs load, so
        // the first load reads from it.
        super(ctx, tasks, key, validInterval, refreshInterval,
                new SpStoreManager(ctx, key));
    }

    private static class SpStoreManager implements StoreManager {
        private final BaseSpManager spManager;

        private SpStoreManager(@NonNull Context ctx, @NonNull String key) {
            this.spManager = new BaseSpManager(ctx, key);
        }

        @Nullable
        @Override
        public String getString(@NonNull String key, @Nullable String defaultValue) {
            return spManager.getString(key, defaultValue);
        }

        @Override
        public void putString(@NonNull String key, @Nullable String value) {
            spManager.putString(key, value);
        }

        @Override
        public long getLong(@NonNull String key, long defaultValue) {
            return spManager.getLong(key, defaultValue);
        }

        @Override
        public void putLong(@NonNull String key, long value) {
            spManager.putLong(key, value);
        }

        @Override
        public void clear() {
            // Cache.invalidate reaches this, so invalidating calls clearAll on the whole
            // BaseSpManager rather than removing single keys.
            spManager.clearAll();
        }
    }
}
