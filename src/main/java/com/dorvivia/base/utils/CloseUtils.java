/*
 * Closes a resource without throwing: a null argument is ignored, and an IOException from close is
 * only logged as a warning.
 */
package com.dorvivia.base.utils;

import com.dorvivia.base.log.Logger;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭资源工具
 */
public abstract class CloseUtils {
    private static final String TAG = "CloseUtils";

    /**
     * 关闭资源，null忽略，关闭异常只记录日志
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // The error is swallowed, so callers cannot tell whether closing succeeded.
            Logger.w(TAG, "close error: " + e.getMessage());
        }
    }
}
