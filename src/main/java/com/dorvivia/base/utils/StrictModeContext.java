/*
 * Loosens the current thread's StrictMode policy to allow disk reads and keeps the previous policy
 * so that close puts it back.
 */
package com.dorvivia.base.utils;

import android.os.StrictMode;

import java.io.Closeable;

/**
 * 临时放宽StrictMode，close时恢复原来的策略
 * <pre>
 * StrictModeContext ctx = StrictModeContext.allowDiskReads();
 * try { ... } finally { ctx.close(); }
 * </pre>
 */
public final class StrictModeContext implements Closeable {

    private final StrictMode.ThreadPolicy mThreadPolicy;

    private StrictModeContext(StrictMode.ThreadPolicy threadPolicy) {
        mThreadPolicy = threadPolicy;
    }

    /**
     * 允许当前线程读磁盘
     */
    public static StrictModeContext allowDiskReads() {
        // allowThreadDiskReads returns the policy that was in force before loosening it; that old
        // policy is what close restores.
        return new StrictModeContext(StrictMode.allowThreadDiskReads());
    }

    @Override
    public void close() {
        // Without this call the thread keeps allowing disk reads after the block ends.
        StrictMode.setThreadPolicy(mThreadPolicy);
    }
}
