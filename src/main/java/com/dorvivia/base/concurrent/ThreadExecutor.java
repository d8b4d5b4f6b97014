/*
 * Runs tasks on a bounded pool of named background threads whose idle threads, core ones included,
 * exit after 30 seconds. The overridden and added submit methods wrap each task so an exception is
 * logged rather than thrown through the Future: a Runnable's Future completes normally and a
 * Callable's yields null. Delayed Runnables go to a Handler on one lazily started HandlerThread,
 * which hands each due task back to submit(Runnable) and is quit when the pool terminates. When
 * the queue is full and no thread can be added, or after shutdown, the rejection handler logs the
 * task and cancels it if it is a Future.
 */
package com.dorvivia.base.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadExecutor extends ThreadPoolExecutor {

    private static final String TAG = "ThreadExecutor";
    private static final int DEFAULT_QUEUE_SIZE = 200;
    private static final int KEEP_ALIVE_TIME = 30;
    private final HashMap<String, Runnable> mDelayTasks;
    /**
     * Volatile so the double-checked creation in getDelayHandler() publishes a fully built Handler
     * to other threads.
     */
    private volatile Handler mDelayHandler;

    public ThreadExecutor(int corePoolSize, int maximumPoolSize, String threadName) {
        this(corePoolSize, maximumPoolSize, DEFAULT_QUEUE_SIZE, threadName);
    }
    
    /**
     * Same as the constructor below with the last two arguments swapped; both overloads exist only
     * for argument order.
     */
    public ThreadExecutor(int corePoolSize, int maximumPoolSize, String threadName, int queueSize) {
        this(corePoolSize, maximumPoolSize, queueSize, threadName);
    }

    public ThreadExecutor(int corePoolSize, int maximumPoolSize, int queueSize, String threadName) {
        super(corePoolSize, maximumPoolSize, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueSize),
                new DefaultThreadFactory(threadName), new VsimRejectedExecutionHandler());
        // Core threads also time out after KEEP_ALIVE_TIME idle seconds, so an idle pool can
        // shrink to no threads and start new ones on the next task.
        allowCoreThreadTimeOut(true);
        mDelayTasks = new HashMap<>();
    }

    private Handler getDelayHandler() {
        if (mDelayHandler == null) {
            // The lock is the class object, so creation is serialized across all executors, not
            // just this one.
            synchronized (ThreadExecutor.class) {
                if (mDelayHandler == null) {
                    // One looper thread per executor, started on the first delayed submit and
                    // quit once the executor terminates.
                    HandlerThread thread = new HandlerThread("ThreadExecutor-DelayThread");
                    thread.start();
                    Looper looper = thread.getLooper();
                    // getLooper() waits until the looper is ready and returns null only if the
                    // thread is not alive; then no handler is stored and the next call tries
                    // again.
                    if (looper != null) {
                        mDelayHandler = new Handler(looper) {
                            @Override
                            public void handleMessage(Message msg) {
                                Runnable runnable = (Runnable) msg.obj;
                                // Goes through this class's submit(Runnable), so delayed tasks get
                                // the same exception wrapper as direct ones; the returned Future
                                // is discarded.
                                ThreadExecutor.this.submit(runnable);
                            }
                        };
                    }
                }
            }
        }
        return mDelayHandler;
    }

    @Override
    protected void terminated() {
        super.terminated();
        Handler handler = mDelayHandler;
        if (handler != null) {
            // quitSafely() still delivers messages already due but drops delayed ones not yet due,
            // so those tasks never run; any delivered one reaches a terminated pool and is
            // rejected.
            handler.getLooper().quitSafely();
        }
    }

    @Override
    public @NonNull Future<?> submit(Runnable task) {
        return super.submit(new ExceptionSafeRunnable(task));
    }

    public Future<?> submit(Runnable task, long delay) {
        // The delay is in milliseconds, as sendMessageDelayed() expects. A delayed task returns
        // null, so the caller cannot wait on or cancel it; zero or a negative delay submits at
        // once.
        if (delay > 0) {
            Message message = getDelayHandler().obtainMessage(0, task);
            getDelayHandler().sendMessageDelayed(message, delay);
            return null;
        }
        return super.submit(new ExceptionSafeRunnable(task));
    }

    @Override
    public @NonNull <T> Future<T> submit(Callable<T> task) {
        // The nested ExceptionSafeCallable below shadows the package-level class of the same name,
        // so a failing task makes future.get() return null instead of throwing ExecutionException.
        return super.submit(new ExceptionSafeCallable<>(task));
    }

    public <T> Future<T> submit(Callable<T> task, OnResultListener<T> listener) {
        // The ResultCallable is itself wrapped by submit(Callable). If the task throws, the
        // listener gets onResult(null) once, the rethrown exception is logged, and get() returns
        // null.
        Future<T> future = submit(new ResultCallable<>(task, listener));
        // A task refused by the full pool is cancelled and never runs, so the listener gets null
        // here, as for a failed task.
        if (future.isCancelled() && listener != null) {
            listener.onResult(null);
        }
        return future;
    }

    private static class ResultCallable<T> implements Callable<T> {
        private Callable<T> mTask;
        private OnResultListener<T> mListener;

        ResultCallable(Callable<T> task, OnResultListener<T> listener) {
            mTask = task;
            mListener = listener;
        }

        @Override
        public T call() throws Exception {
            T result;
            try {
                result = mTask.call();
            } catch (Throwable e) {
                if (mListener != null) {
                    mListener.onResult(null);
                }
                throw e;
            }
            if (mListener != null) {
                if (result == null) {
                    mListener.onResult(null);
                } else {
                    mListener.onResult(result);
                }
            }
            return result;
        }
    }

    /**
     * Exception safe Runnable.
     */
    static class ExceptionSafeRunnable implements Runnable {

        private final Runnable mRunnable;

        ExceptionSafeRunnable(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.mRunnable.run();
            } catch (Exception e) {
                Log.e(TAG, "Exception in thread: " + e.getMessage());
            }
        }
    }

    /**
     * Exception safe Callable.
     */
    static class ExceptionSafeCallable<T> implements Callable<T> {

        private final Callable<T> mCallable;


        ExceptionSafeCallable(Callable<T> runnable) {
            mCallable = runnable;
        }

        @Override
        public T call() {
            try {
                return this.mCallable.call();
            } catch (Exception e) {
                Log.e(TAG, "Exception in thread: " + e.getMessage());
            }
            // A failure and a genuine null result are indistinguishable to the Future's caller.
            return null;
        }
    }

    public interface OnResultListener<T> {
        void onResult(T result);

        void onTimeout();
    }

    /**
     * The default thread factory.
     */
    static class DefaultThreadFactory implements ThreadFactory {

        /**
         * Static, so each factory created in the process gets its own pool number.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final String threadName;

        DefaultThreadFactory(String threadName) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // Names look like "<threadName>-thread-p-<pool>-<thread>"; e.g. threadName "io", the
            // first factory in the process, and its first thread give "io-thread-p-1-1".
            namePrefix = "thread-p-" + poolNumber.getAndIncrement() + "-";
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread t = new Thread(group, () -> {
                // Set inside the new thread because Process.setThreadPriority(int) applies to the
                // calling thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
                    , threadName + "-" + namePrefix + threadNumber.getAndIncrement(), 0);
            // A new Thread inherits daemon status and priority from its creator, so both are reset
            // to keep pool threads uniform.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    /**
     * The vsim rejected execution handler.
     */
    static class VsimRejectedExecutionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            Log.e(TAG, "ERROR!!! task queue full, task discarded");
            // Tasks reaching here from submit() are Futures; cancelling one makes isCancelled()
            // true and makes get() throw CancellationException. A plain Runnable from execute() is
            // just dropped.
            if (runnable instanceof Future) {
                ((Future<?>) runnable).cancel(false);
            }
        }
    }
}
