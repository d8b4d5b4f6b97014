/*
 * Static shortcuts that run work on the shared global executor, returning a Promise for callables
 * and a plain Future for runnables.
 */
package com.milador.mvvm.concurrent;

import com.dorvivia.base.concurrent.Promise;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class SubmitHelper {
    public static <T> Promise<T> submit(Callable<T> c) {
        return Promise.supplyAsync(c, GlobalExecutor.getInstance());
    }

    public static Future<?> submit(Runnable r) {
        return GlobalExecutor.getInstance().submit(r);
    }
}
