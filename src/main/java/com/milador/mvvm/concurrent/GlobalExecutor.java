/*
 * Provides one eagerly built, process-wide executor named "global"; the private constructor leaves
 * getInstance as the only way to reach it.
 */
package com.milador.mvvm.concurrent;

/**
 * 全局线程池，通用的
 */

public class GlobalExecutor extends ThreadExecutorObservable {
    private static final GlobalExecutor INSTANCE = new GlobalExecutor();

    private GlobalExecutor() {
        super(15, 20, 100, "global");
    }

    public static GlobalExecutor getInstance() {
        return INSTANCE;
    }
}
