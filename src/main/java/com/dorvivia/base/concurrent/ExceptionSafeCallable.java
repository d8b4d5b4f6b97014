/*
 * Wraps a Callable so that calling it never throws: a normal return is passed to Promise.Result
 * with 0 and the value, and any Exception is logged as a warning.
 */
package com.dorvivia.base.concurrent;

import com.dorvivia.base.log.Logger;

import java.util.concurrent.Callable;

class ExceptionSafeCallable<T> implements Callable<Promise.Result<T>> {

    private static final String TAG = "ExceptionSafeCallable";

    private final Callable<T> callable;


    ExceptionSafeCallable(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public Promise.Result<T> call() {
        try {
            return new Promise.Result<>(0, callable.call());
        } catch (Exception e) {
            Logger.w(TAG, "exception in callable: " + e.getMessage());
            // No value exists on failure, so the result carries 1 and null.
            return new Promise.Result<>(1, null);
        }
    }
}
