/*
 * Wraps ThreadExecutor so that each of the four submit overloads here first logs the pool's load
 * and then passes the task to the parent unchanged. The figures are read before the task is handed
 * over, so they never count the task being submitted. Scheduling itself stays with ThreadExecutor.
 */
package com.milador.mvvm.concurrent;

import androidx.annotation.NonNull;

import com.dorvivia.base.concurrent.ThreadExecutor;
import com.milador.mvvm.log.Logcat;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 观察线程池状态
 */
public class ThreadExecutorObservable extends ThreadExecutor {
    private static final String TAG = "ThreadExecutorObservable";
    private String mName;

    /**
     * Package-private, so only classes in this package can create one; the parent takes the name
     * before the keep-alive time.
     */
    ThreadExecutorObservable(int corePoolSize, int maximumPoolSize, int keepAliveTime, String name) {
        super(corePoolSize, maximumPoolSize, name, keepAliveTime);
        mName = name;
        Logcat.i(TAG, "Create thread executor: " + corePoolSize + ", " + maximumPoolSize + ", " + keepAliveTime + ", " + name);
    }

    /**
     * Only the first matching warning logs: a full queue at maximum active means tasks may be
     * dropped, and a full queue at core means extra threads are in use. With core 15, 3 queued and
     * 15 active, the third warning fires.
     */
    private void observeState() {
        int queueSize = getQueue().size();
        int activeCount = getActiveCount();
        if (getQueue().remainingCapacity() <= 0 && activeCount >= getMaximumPoolSize()) {
            Logcat.e(TAG, "ThreadExecutor queue is full, the task may be drop. Active count: " + activeCount + ", queue size" + queueSize + ", name: " + mName);
        } else if (getQueue().remainingCapacity() <= 0 && activeCount >= getCorePoolSize()) {
            Logcat.w(TAG, "ThreadExecutor has too many active tasks. Active count: " + activeCount + ", maximum pool size: " + getMaximumPoolSize() + ", queue size: " + queueSize + ", name: " + mName);
        } else if (queueSize > 0 && activeCount >= getCorePoolSize()) {
            Logcat.w(TAG, "ThreadExecutor use queue. Active count: " + activeCount + ", queue size" + queueSize + ", name: " + mName);
        }
        Logcat.d(TAG, "queue size: " + queueSize + ", active count: " + activeCount + ", completed count: " + getCompletedTaskCount() + ", name: " + mName);
    }

    @NonNull
    @Override
    public Future<?> submit(Runnable task) {
        observeState();
        return super.submit(task);
    }

    @Override
    public Future<?> submit(Runnable task, long timeout) {
        observeState();
        return super.submit(task, timeout);
    }

    @NonNull
    @Override
    public <T> Future<T> submit(Callable<T> task) {
        observeState();
        return super.submit(task);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task, OnResultListener<T> listener) {
        observeState();
        return super.submit(task, listener);
    }
}
