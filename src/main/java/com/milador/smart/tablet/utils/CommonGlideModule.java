/*
 * Configures Glide's app module so its disk cache lives in a directory named "glide". It prefers
 * app-specific external storage and falls back to internal files storage. applyOptions installs
 * MyFactory, and MyFactory.build resolves that directory through getCacheDir, tries to create it
 * and wraps it in a 200 MB LRU disk cache.
 */
package com.milador.smart.tablet.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.AppGlideModule;
import com.milador.smart.tablet.log.Logcat;
import com.milador.mvvm.utils.ContextUtils;

import java.io.File;

/**
 * Glide 配置类
 */
@GlideModule
public class CommonGlideModule extends AppGlideModule {

    private final static String TAG = "CommonGlideModule";

    private static final String CACHE_DIR = "glide";

    public static File getCacheDir() {
        File cacheDir = null;

        final String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED uses external storage; unmounted, unmountable and every other state
        // leave cacheDir null.
        switch (state) {
            case Environment.MEDIA_MOUNTED:
                cacheDir = ContextUtils.getApplicationContext().getExternalFilesDir(CACHE_DIR);
                break;
            case Environment.MEDIA_UNMOUNTED:
            case Environment.MEDIA_UNMOUNTABLE:
            default:
                break;
        }

        // This fallback also covers getExternalFilesDir returning null while the media is reported
        // as mounted.
        if (cacheDir == null) {
            cacheDir = new File(ContextUtils.getFilesDir(), CACHE_DIR);
        }

        return cacheDir;
    }

    @Override
    public void applyOptions(final Context context, final GlideBuilder builder) {
        // 配置磁盘缓存根目录和大小
        builder.setDiskCache(new MyFactory());
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }

    /**
     * 磁盘缓存截断大小 1M = 1l * 1024 * 1024;
     * 默认设置为200M
     */
    private static class MyFactory implements DiskCache.Factory {

        @Override
        public DiskCache build() {
            File cacheLocation = getCacheDir();

            //磁盘缓存截断已经创建
            if (!cacheLocation.mkdirs()) {
                // mkdirs returns false both when the directory already exists and when creation
                // fails, so this only warns and the cache is still built at that path.
                Logcat.w(TAG, "Cache dir is already exists or create failed.");
            }

            // 209715200 bytes is 200 * 1024 * 1024, which is 200 MB.
            return DiskLruCacheWrapper.get(cacheLocation, 209715200L);
        }
    }
}
