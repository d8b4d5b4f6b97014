/*
 * Lets a caller start work on an executor and later read its outcome as a Result, whose code tells
 * success from failure instead of an exception. supplyAsync wraps the callable in
 * ExceptionSafeCallable and runs it as a FutureTask on the executor; success builds a task that is
 * already complete. result blocks on that task and, when waiting fails, logs the cause and hands
 * back a CODE_FAIL result.
 */
package com.dorvivia.base.concurrent;

import com.dorvivia.base.log.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * 异步任务的结果。任务中的异常不会抛给调用方，而是变成code不为0的{@link Result}。
 *
 * @param <T> 结果类型
 */
public class Promise<T> {
    private static final String TAG = "Promise";

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * 失败
     */
    public static final int CODE_FAIL = 1;

    private final Future<Result<T>> future;

    private Promise(Future<Result<T>> future) {
        this.future = future;
    }

    /**
     * 在executor中执行callable
     */
    public static <T> Promise<T> supplyAsync(Callable<T> callable, Executor executor) {
        // The same task is given to the executor and kept here, so result() later waits on exactly
        // that run.
        FutureTask<Result<T>> task = new FutureTask<>(new ExceptionSafeCallable<>(callable));
        executor.execute(task);
        return new Promise<>(task);
    }

    /**
     * 已完成的Promise
     */
    public static <T> Promise<T> success(T data) {
        FutureTask<Result<T>> task = new FutureTask<>(() -> new Result<>(CODE_SUCCESS, data));
        // Running the task on the calling thread completes it at once, so result() returns without
        // blocking.
        task.run();
        return new Promise<>(task);
    }

    /**
     * 阻塞等待结果
     */
    public Result<T> result() {
        try {
            return future.get();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
            Logger.w(TAG, "interrupted while waiting for result");
        } catch (ExecutionException e) {
            Logger.w(TAG, "exception while waiting for result: " + e.getMessage());
        } catch (CancellationException e) {
            Logger.w(TAG, "task cancelled or rejected: " + e.getMessage());
        }
        // Reached only from the catch blocks; the failure carries null data.
        return new Result<>(CODE_FAIL, null);
    }

    /**
     * 结果：code为0表示成功
     *
     * @param <T> 结果类型
     */
    public static class Result<T> {
        private final int code;
        private final T result;

        public Result(int code, T result) {
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public T getResult() {
            return result;
        }
    }
}
