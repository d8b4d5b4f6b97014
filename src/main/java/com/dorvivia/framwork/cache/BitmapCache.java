/*
 * Keeps decoded Bitmaps in an Android LruCache keyed by string. Each entry is measured by its byte
 * count, so maxSize acts as a byte budget. A bitmap is recycled whenever it leaves the cache
 * through eviction, removal or replacement.
 */
package com.dorvivia.framwork.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    /**
     * 获取bitmap占内存大小
     *
     * @param data   id
     * @param bitmap Bitmap
     * @return 占用内存大小
     */
    protected int getBitmapSize(String data, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    protected void recycleRemovedBitmap(boolean evicted, String data, Bitmap oldValue,
                                        Bitmap newValue) {
        // Skips recycling when a put stores the same Bitmap again under its key, so the live value
        // is not destroyed; bitmaps that are already recycled are left alone.
        if (oldValue != null && oldValue != newValue && !oldValue.isRecycled()) {
            oldValue.recycle();
        }
    }

    @Override
    protected int sizeOf(String data, Bitmap bitmap) {
        return getBitmapSize(data, bitmap);
    }

    @Override
    protected void entryRemoved(boolean evicted, String data, Bitmap oldValue, Bitmap newValue) {
        recycleRemovedBitmap(evicted, data, oldValue, newValue);
    }

    public Bitmap getBitmap(String data) {
        return get(data);
    }

    public void clear() {
        evictAll();
    }
}
